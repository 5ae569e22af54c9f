/*
 * Shows a loading indicator in which the theme's loading logo spins without end while a small logo
 * icon, tinted with the theme's primary color, stays still at its center. The loading image and
 * the tint are read from LocalTheme when it composes.
 */
package com.dorrira.us.shareactivity.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorrira.us.R
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun ProgressIndicator(

) {
    //Define Infinite Animation
    val infiniteTransition = rememberInfiniteTransition(label = "loading transition")
    // Goes from 0 to 360 degrees over 1000 ms with linear easing and then restarts, so the logo
    // turns once per second at an even speed.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing)
        ),
        label = "loading angle"
    )

    //UI
    Box {
        //Outer: Animated
        Box {
            Box {
                Image(
                    painter = painterResource(LocalTheme.current.logos.loading),
                    contentDescription = "Loading Indicator",
                    modifier = Modifier
                        .size(96.dp)
                        .graphicsLayer {
                            // The angle is read inside the graphicsLayer block, so each frame's
                            // rotation is applied to the layer rather than recomposing the Image.
                            rotationZ = angle
                        }
                )
            }
            //Inner: Static
            Box(
                modifier = Modifier.align(Alignment.Center)
            ) {
                // The icon is drawn after the image, so it sits on top of it, and the Box is as
                // large as the 96 dp image, so centering keeps the icon in the middle of it.
                Icon(
                    painter = painterResource(R.drawable.m_logo),
                    contentDescription = "Contoso Short Logo",
                    tint = LocalTheme.current.colors.primary_60,
                )
            }
        }
    }
}
