/*
 * Shows a product card: a product image, a brand row with a commission pill and a header sit in a
 * scrollable area above a copy-link button. Pressing the button calls onPress and sets a local
 * flag. That flag switches the button label to a check icon with "Link Copied!". A keyed effect
 * then clears the flag after 1.5 seconds, which brings back the link icon and "Copy Link".
 */
package com.dorrira.us.shareactivity.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorrira.us.R
import com.dorrira.us.shareactivity.componentExtensions.Header
import com.dorrira.us.shareactivity.componentExtensions.Pill
import com.dorrira.us.shareactivity.componentExtensions.PrimaryButton
import com.dorrira.us.shareactivity.componentExtensions.Subtitle
import com.dorrira.us.shareactivity.components.BrandImage
import com.dorrira.us.shareactivity.components.ProductImage
import com.dorrira.us.shareactivity.theme.LocalTheme
import kotlinx.coroutines.delay

@Composable
fun ProductSupported(brandName: String,commissionRate: String,subtitle: String? = "",productImage: ImageBitmap,brandImage: ImageBitmap, onPress: () -> Unit){
    // The click handler sets this flag, the effect clears it and the label reads it; remember
    // keeps it across recompositions.
    var linkCopied by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(LocalTheme.current.spacing.medium)){
        // With weight and fill = false, the scroll area takes only the height it needs, up to the
        // space left over, so the button below stays on screen when the content is tall.
        Column(Modifier
            .weight(1f, fill = false)
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(LocalTheme.current.spacing.medium)) {
            ProductImage(productImage)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(LocalTheme.current.spacing.small)) {
                BrandImage(brandImage)
                Subtitle(brandName)
                // Takes the leftover row width, pushing the pill to the right edge.
                Spacer(Modifier.weight(1f))
                // The caller passes a bare number, e.g. "12", which renders as "Up to 12%".
                Pill("Up to $commissionRate%")
            }
            // A null subtitle shows as an empty header.
            Header(subtitle ?: "")
        }
        // onPress runs before the flag flips, so the label changes only after the caller's action
        // returns.
        PrimaryButton(onClick = {onPress()
                                linkCopied = true
        }) {

            // Reset the "copied" state after a short delay
            LaunchedEffect(linkCopied) {
                // The effect restarts only when the key changes. A second press within 1500 ms
                // leaves the flag true, so the timer is not restarted and the reset still comes
                // 1500 ms after the first press.
                if (linkCopied) {
                    delay(1500)
                    linkCopied = false
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // This spacer and the one at the end of the row split the free width equally,
                // centring the icon and text.
                Spacer(Modifier.weight(1f))
                if (linkCopied) {
                    Box(modifier = Modifier.padding(end = LocalTheme.current.spacing.small)) {
                        Icon(painter = painterResource(R.drawable.circle_check),
                            contentDescription = "Copied Icon",
                            modifier = Modifier.size(20.dp))
                    }
                    Text("Link Copied!")
                } else {
                    Box(modifier = Modifier.padding(end = LocalTheme.current.spacing.small)) {
                        Icon(painter = painterResource(R.drawable.link),
                            contentDescription = "Copy Icon",
                            modifier = Modifier.size(20.dp))
                    }
                    Text("Copy Link")
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
