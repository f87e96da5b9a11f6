package azul.storage.sharedpreferences

import azul.network.models.auth.AuthResult
import com.google.gson.reflect.TypeToken

/** The Gson type of the stored login the update-password screen reads. */
class LoginTypeToken : TypeToken<AuthResult>()
