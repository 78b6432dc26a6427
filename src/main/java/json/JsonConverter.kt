package json

/** Created by MyFirebaseMessagingService; the service reads its messages with org.json itself. */
class JsonConverter
