package tv.galrovia.services

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import tv.galrovia.Kotify
import tv.galrovia.request.Request

/**
 * Base for the endpoint groups; each implementation carries the Kotify instance its requests are
 * queued on.
 */
interface Service {

    val kotify: Kotify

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
    Request(serializer = serializer) { requestBuilder() }
        .queueAsync(kotify)
}
