package connection

import azul.network.base.BaseRequest

/** Body of the first-connection and reset-connection calls. */
class ResetConnectionRequest : BaseRequest()
