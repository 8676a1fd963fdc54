/*
 * Defines the one property every service shares, its Kotify instance, plus a reflective factory
 * and two suspend helpers. Each helper builds a Request from a serializer and a builder lambda on
 * Dispatchers.IO, then queues it with the service's kotify.
 */
package tv.galrovia.services

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import tv.galrovia.Kotify
import tv.galrovia.request.Request

/**
 * Describe a general service
 */
interface Service {

    /**
     * Kotify instance
     */
    val kotify: Kotify

    companion object {

        /**
         * Create a [Service] object from the given [kotify]
         */
        inline fun <reified T : Service> of(kotify: Kotify): T {
            // The reified T makes the class readable at runtime, but getDeclaredConstructor throws
            // NoSuchMethodException if T lacks a constructor taking exactly one Kotify.
            val ctor = T::class.java.getDeclaredConstructor(Kotify::class.java)
            return ctor.newInstance(kotify)
        }
    }

}

suspend inline fun <reified T> Service.request(
    serializer: KSerializer<T>,
    crossinline requestBuilder: Request.Builder<T>.() -> Unit
): T = withContext(Dispatchers.IO) {
    Request(serializer = serializer) { requestBuilder() }
        .queue(kotify)
}

suspend inline fun <reified T> Service.requestAsync(
    serializer: KSerializer<T>,
    crossinline requestBuilder: Request.Builder<T>.() -> Unit
): Deferred<T> = withContext(Dispatchers.IO) {
    // This returns the Deferred from queueAsync rather than awaiting it as request does.
    Request(serializer = serializer) { requestBuilder() }
        .queueAsync(kotify)
}
