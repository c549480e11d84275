/*
 * Reads a Parcel field by field until the end position returned by ze0.A. It keeps a PointF array
 * from the field whose ze0.l id is 2 and an int from id 3, passes every other field to ze0.z, then
 * builds a t52 from the two values.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class PointFArrayCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            int parcelEnd = ze0.A(in);
            // Fields absent from the parcel keep these defaults: a null array and a count of 0.
            PointF[] list = null;
            int totalCount = 0;

            while (in.dataPosition() < parcelEnd) {
                int field = ze0.t(in);
                switch (ze0.l(field)) {
                    case 2:
                        list = ze0.i(in, field, PointF.CREATOR);
                        break;
                    case 3:
                        totalCount = ze0.v(in, field);
                        break;
                    default:
                        ze0.z(in, field);
                }
            }
            ze0.k(in, parcelEnd);
            return new t52(list, totalCount);
        }

        @Override
        public final Object[] newArray(int size) {
            return new t52[size];
        }
    }
