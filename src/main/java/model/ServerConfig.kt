package model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A VPN server: an item of the backend's server list and, up to [rx], a row of the Room table
 * `servers`. The last fields are the app's own state of the item and are not stored.
 */
@Entity(tableName = "servers")
data class ServerConfig(
    var isp: String? = null,
    @SerializedName("jkdfidiodooo") var extraText: String? = null,
    var flag: String? = null,
    var type: String? = null,
    @PrimaryKey var id: Int? = null,
    var serverId: Int? = null,
    var ip: String? = null,
    var port: Int? = null,
    var name: String? = null,
    var ordering: Int? = null,
    var subName: String? = null,
    var status: Boolean? = null,
    var irancell: Boolean? = null,
    var mokhaberat: Boolean? = null,
    var hamrahaval: Boolean? = null,
    var rightel: Boolean? = null,
    var allIsp: Boolean? = null,
    var isPremiumServer: Boolean? = null,
    var isPremiumServerV: Boolean? = null,
    var timeOut: Long? = null,
    @SerializedName("ping_time") var pingTime: Long? = null,
    @SerializedName("jhvxjchvb") var extraNumber: Int? = null,
    @SerializedName("dfkvjdfkj") var extraCode: Int? = null,
    var connected: Boolean? = null,
    var selected: Boolean? = null,
    var isPremium: Boolean? = null,
    var isExpanded: Boolean? = null,
    var tx: Long = 0,
    var rx: Long = 0,
    var group: String? = null,
    var isEnabled: Boolean? = null,
    var isActive: Boolean? = null,
    var isHighlighted: Boolean? = null,
    var payload: String? = null,
    var swapFrom: Int? = null,
    var swapTo: Int? = null,
    var needsRecharge: Boolean? = null
)
