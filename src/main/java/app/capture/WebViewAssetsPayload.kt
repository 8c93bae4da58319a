/*
 * Wraps WebView assets as an event whose proto message holds one asset hash entry per asset, in
 * list order, pairing each asset id with its hash.
 */
package app.capture

import com.solraren.android.internal.features.webviewbridge.assets.WebViewAsset
import java.util.ArrayList

internal class WebViewAssetsPayload(
    assets: ArrayList<WebViewAsset>,
) : BaseSrEvent() {
    private val assets: List<WebViewAsset> = assets

    override fun toProto(): ProtoEvent {
        return ProtoEvent.newBuilder().apply {
            // AssetHash
            setAssetHashes(
                AssetHashesMessage.newBuilder().addAllAssetHashes(
                    assets.map { asset ->
                        AssetHash.newBuilder().apply {
                            assetId = asset.assetId
                            // Every asset needs a non-null hash; a null hash throws while the
                            // proto is built.
                            hash = asset.hash!!
                        }.build()
                    },
                ).build(),
            )
        }.build()
    }
}
