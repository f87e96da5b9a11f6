package azul.ads

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a state can be put in a Bundle; every case is a singleton object.
 */
sealed class AdState : Parcelable {
    // No Parcelize compiler plugin runs in this build; the states carry no data to write.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @Parcelize
    object Idle : AdState()

    @Parcelize
    object Loaded : AdState()

    @Parcelize
    object Failed : AdState()

    @Parcelize
    object Shown : AdState()

    @Parcelize
    object Clicked : AdState()

    @Parcelize
    object Dismissed : AdState()

    @Parcelize
    object Requested : AdState()

    /** The ad step of a connection is over. */
    @Parcelize
    object Finished : AdState()
}
