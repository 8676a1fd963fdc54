package tv.galrovia.services

import tv.galrovia.Kotify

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
            // T needs a constructor taking exactly one Kotify, otherwise NoSuchMethodException is
            // thrown.
            val ctor = T::class.java.getDeclaredConstructor(Kotify::class.java)
            return ctor.newInstance(kotify)
        }
    }

}
