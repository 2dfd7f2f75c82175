// Stand-in for Firebase Cloud Messaging's message (Play services can't start here): its data and the
// localization keys and arguments of its notification part.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String>,
    val notification: Notification? = null,
) {
    class Notification(
        val titleLocalizationKey: String? = null,
        val bodyLocalizationKey: String? = null,
        val titleLocalizationArgs: Array<String>? = null,
        val bodyLocalizationArgs: Array<String>? = null,
    )
}
