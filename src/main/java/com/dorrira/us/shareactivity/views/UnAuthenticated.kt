/*
 * Renders the screen shown to a user who is not logged in: a logo header, a centered login icon,
 * an explanatory subtitle and two buttons. The caller supplies both callbacks. completeRequest is
 * passed to the header and to the "later" link button, so both invoke the same action, while
 * openApplication is reached only through the primary button. Spacing, colors and text styles all
 * come from LocalTheme.
 */
package com.dorrira.us.shareactivity.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.dorrira.us.R
import com.dorrira.us.shareactivity.componentExtensions.LinkButton
import com.dorrira.us.shareactivity.componentExtensions.PrimaryButton
import com.dorrira.us.shareactivity.componentExtensions.Subtitle
import com.dorrira.us.shareactivity.components.LogoHeader
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun UnAuthenticated(
    completeRequest: () -> Unit,
    openApplication: () -> Unit,
) {
    // The theme is read once here for spacing. The button labels read LocalTheme.current again,
    // which resolves to the same provided value.
    val theme = LocalTheme.current
    Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.large)
    ) {
        LogoHeader(completeRequest)

        Column(
            verticalArrangement = Arrangement.spacedBy(theme.spacing.large)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // Two spacers of equal weight split the leftover width evenly, which centers the
                // icon horizontally.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.login),
                    contentDescription = "Login Logo",
                    tint = theme.colors.primary_60,
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            Subtitle(
                "You must be logged in via the Brightshelf App to create links.",
                TextAlign.Center
            )

            // The small gap groups the two buttons more tightly than the large gaps between the
            // sections.
            Column(verticalArrangement = Arrangement.spacedBy(theme.spacing.small)) {
                PrimaryButton(openApplication) {
                    Text(
                        text = "Open the Brightshelf App", style = LocalTheme.current.text.labelMedium,
                        color = LocalTheme.current.colors.staticWhite
                    )
                }
                LinkButton(completeRequest) {
                    Text(
                        text = "I’ll do this later.", style = LocalTheme.current.text.labelMedium,
                        color = LocalTheme.current.colors.primary
                    )
                }
            }
        }
    }
}
