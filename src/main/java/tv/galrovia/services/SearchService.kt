/*
 * Declares a service bound to a Kotify instance that adds no members of its own.
 */
package tv.galrovia.services

import tv.galrovia.Kotify

class SearchService(override val kotify: Kotify) : Service
