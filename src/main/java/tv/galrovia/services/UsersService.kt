/*
 * Implements Service over the given Kotify client; no user requests are defined yet.
 */
package tv.galrovia.services

import tv.galrovia.Kotify

class UsersService(override val kotify: Kotify) : Service
