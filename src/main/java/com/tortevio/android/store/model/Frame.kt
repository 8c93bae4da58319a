/*
 * Describes a frame with nullable product, offer, timing and geometry fields plus an optional
 * nested RelativeFrame, and writes it to a Parcel field by field. Strings go through writeString
 * directly. Each nullable Int and the RelativeFrame is preceded by a 0/1 presence flag, so a null
 * height writes one int, while a height of 120 writes 1 then 120. createFromParcel must read in
 * exactly the order writeToParcel writes: five strings, height, offerID, relativeFrame, startsOn,
 * width, x, y, zindex.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Структура, определяющая кадр
 * @property EAN EAN товара
 * @property CUG
 * @property batchManagment
 * @property offerID ID оффера
 * @property endsOn Дата и время конца действия кадра
 * @property startsOn Дата и время начала действия кадра
 * @property height Высота кадра
 * @property width Ширина кадра
 * @property [x] По оси Х
 * @property [y] По оси У
 * @property zindex Уровень вложенности
 */
data class Frame(
    val CUG: String?,
    val EAN: String?,
    val batchManagment: String?,
    val endsOn: String?,
    val freeMechanical: String?,
    val height: Int?,
    val offerID: Int?,
    val relativeFrame: RelativeFrame?,
    val startsOn: String?,
    val width: Int?,
    val x: Int?,
    val y: Int?,
    val zindex: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Frame> {
        override fun createFromParcel(parcel: Parcel): Frame {
            // Kotlin evaluates constructor arguments left to right, so the read order here follows
            // the constructor parameter order. That order matches the write order, and reordering
            // either the parameters or the writes would misalign decoding.
            return Frame(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else RelativeFrame.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Frame?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(CUG)
            writeString(EAN)
            writeString(batchManagment)
            writeString(endsOn)
            writeString(freeMechanical)
            // The flag comes before the value because the reader checks it before reading. Leaving
            // it out would shift every later field by one int.
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }
            if (offerID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(offerID)
            }
            // The nested RelativeFrame writes its own fields inline after the flag, so
            // RelativeFrame.CREATOR must consume exactly what it writes.
            if (relativeFrame == null) {
                writeInt(0)
            } else {
                writeInt(1)
                relativeFrame.writeToParcel(this, flags)
            }
            // startsOn is written between relativeFrame and width to match its position in the
            // constructor.
            writeString(startsOn)
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }
            if (x == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(x)
            }
            if (y == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(y)
            }
            if (zindex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(zindex)
            }
        }
    }

}
