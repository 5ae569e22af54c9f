package com.dorrira.us.shareactivity.views

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

import com.dorrira.us.MainApplication
import com.dorrira.us.shareactivity.ShareViewNetworking
import com.dorrira.us.shareactivity.components.Loading
import com.dorrira.us.shareactivity.extensions.toJsonObject
import com.dorrira.us.shareactivity.graphql.CreateAffiliateLinkResponseData
import com.dorrira.us.shareactivity.segment.AffiliateLinkProperties
import com.dorrira.us.shareactivity.segment.BrandProperties
import com.dorrira.us.shareactivity.segment.ContentSharedProperties
import com.dorrira.us.shareactivity.segment.CopyLinkProperties
import com.dorrira.us.shareactivity.segment.SegmentEvents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

/**
 * Shown when the user is logged in: creates an affiliate link for the first URL in the shared
 * text and shows its product, or why no link could be made.
 */
@Composable
fun Authenticated(completeRequest: () -> Unit) {
    val activity = LocalContext.current as Activity
    val clipboard = LocalClipboardManager.current
    val analytics = (activity.application as MainApplication).analytics
    val identifiedUrls = remember {
        val matcher = Patterns.WEB_URL.matcher(activity.intent.getStringExtra(Intent.EXTRA_TEXT) ?: "")
        generateSequence { if (matcher.find()) matcher.group() else null }.toList()
    }
    val selectedUrl = identifiedUrls.firstOrNull()
    var result by remember { mutableStateOf<Result<CreateAffiliateLinkResponseData>?>(null) }
    var images by remember { mutableStateOf(listOf<ImageBitmap>()) }
    LaunchedEffect(selectedUrl) {
        selectedUrl ?: return@LaunchedEffect
        ContentSharedProperties(identifiedUrls, selectedUrl).toJsonObject()?.let {
            analytics.track(SegmentEvents.CONTENT_SHARED, it)
        }
        val response = ShareViewNetworking.createLink(selectedUrl)
        response.getOrNull()?.data?.createAffiliateLink?.let {
            images = listOf(loadImage(it.metaImage), loadImage(it.brand.icon))
        }
        result = response
    }
    val response = result?.getOrNull()
    val link = response?.data?.createAffiliateLink
    when {
        selectedUrl == null || result?.isFailure == true -> ProductError(completeRequest)
        result == null -> Loading()
        link != null -> ProductSupported(
            link.brand.name,
            link.brand.maxCommission.maxRate.toString().removeSuffix(".0"),
            link.metaTitle,
            images[0],
            images[1]
        ) {
            clipboard.setText(AnnotatedString(link.link))
            CopyLinkProperties(AffiliateLinkProperties(link.id, link.link), BrandProperties(link.brand.id, link.brand.name))
                .toJsonObject()?.let { analytics.track(SegmentEvents.COPY_LINK, it) }
        }
        response?.errors?.any { it.extensions?.code == "BRAND_NOT_SUPPORTED" } == true -> ProductUnSupported(completeRequest)
        else -> ProductError(completeRequest)
    }
}

/**
 * A missing image, or one that fails to load, shows blank.
 */
private suspend fun loadImage(url: String?): ImageBitmap = withContext(Dispatchers.IO) {
    runCatching {
        val request = Request.Builder().url(url!!).build()
        val bytes = ShareViewNetworking.client.newCall(request).execute().use { it.body!!.bytes() }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size).asImageBitmap()
    }.getOrElse { ImageBitmap(1, 1) }
}
