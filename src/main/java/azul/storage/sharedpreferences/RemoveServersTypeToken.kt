package azul.storage.sharedpreferences

import com.google.gson.reflect.TypeToken

/** The Gson type of the ids stored under "REMOVE_SERVERS". */
class RemoveServersTypeToken : TypeToken<ArrayList<Int?>>()
