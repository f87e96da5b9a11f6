package azul.network.repositories

import checkin.CheckIn

/**
 * Returns the CheckIn unchanged; CheckInCoroutine passes it to execute as the mapper.
 */
class CheckInIdentity : (CheckIn) -> CheckIn {
  override operator fun invoke(it: CheckIn): CheckIn = it
}
