/*
 * Holds the kotify instance that Service requires and defines no request methods.
 */
package tv.galrovia.services

import tv.galrovia.Kotify

class EpisodesService(override val kotify: Kotify) : Service {
}
