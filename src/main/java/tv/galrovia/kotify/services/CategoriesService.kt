/*
 * Binds a service to the Kotify client without adding any request methods.
 */
package tv.galrovia.kotify.services

import tv.galrovia.kotify.Kotify

class CategoriesService(override val kotify: Kotify) : Service {

}
