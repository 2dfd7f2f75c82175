// Stand-in for Firebase Cloud Messaging (Play services can't start here): the topic calls the app makes, kept in memory.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    /** The topics this device is subscribed to. */
    val topics: MutableSet<String> = LinkedHashSet()

    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    fun unsubscribeFromTopic(topic: String) {
        topics.remove(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
