/*
 * Carries an optional numeric id and an optional text id between Android components as a
 * Parcelable. The constructor keeps both arguments in read-only numericId and textId, and also
 * passes them to the setters, which keep mutable copies where at most one is non-null. toString
 * shows the mutable pair, while the parcel round trip uses only the read-only pair.
 */
package azul.checker

import android.os.Parcel
import android.os.Parcelable

class ConnectStatus(textIdArg: String?, numericIdArg: Int?) : Parcelable {
    private var numericValue: Int? = null
    private var textValue: String? = null

    val numericId: Int?
    val textId: String?

    constructor() : this(null, null)

    init {
        this.numericId = numericIdArg
        this.textId = textIdArg
        // Order matters: with both arguments set, setTextValue runs last and clears the number, so
        // ConnectStatus("a", 5) prints "null - a" while numericId stays 5.
        setNumericValue(numericIdArg)
        setTextValue(textIdArg)
    }

    /**
     * A non-null number clears the text; the nested setTextValue(null) skips its own branch, so
     * the mutual calls stop after one step.
     */
    fun setNumericValue(numericValue: Int?) {
        this.numericValue = numericValue
        if (numericValue != null) {
            setTextValue(null)
        }
    }

    fun setTextValue(textValue: String?) {
        this.textValue = textValue
        if (textValue != null) {
            setNumericValue(null)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "${this.numericValue} - ${this.textValue}"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        val num1 = numericId
        if (num1 != null) {
            // A 1/0 flag marks whether the int follows; createFromParcel reads the flag, the
            // optional int, then the string in this same order.
            out.writeInt(1)
            out.writeInt(num1)
        } else {
            out.writeInt(0)
        }
        out.writeString(this.textId)
    }

    class ConnectStatusCreator : Parcelable.Creator<ConnectStatus> {
        override fun createFromParcel(parcel: Parcel): ConnectStatus {

            var numeric: Int? = null
            if (parcel.readInt() != 0) {
                numeric = parcel.readInt()
            }
            return ConnectStatus(parcel.readString(), numeric)
        }

        override fun newArray(size: Int): Array<ConnectStatus?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectStatus> = ConnectStatusCreator()
    }
}
