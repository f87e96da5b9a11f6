/*
 * Holds check-in flags and connection-type numbers read from JSON under each field's serialized
 * name.
 */
package checkin

import com.google.gson.annotations.SerializedName

data class CheckIn(
    @SerializedName("check_v3")
    val check: Boolean?,

    @SerializedName("bsg_v3")
    val bsg: Boolean?,

    @SerializedName("connect_type_a")
    val connectTypeA: Int?,

    @SerializedName("connect_type_a_v2")
    val connectTypeAV2: Int?
)
