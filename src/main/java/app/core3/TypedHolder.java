/*
 * Bundles several unrelated helpers in one class, with the kind field, set by each constructor,
 * deciding how the shared value, extra and state fields are read. Kind 1 holds either a gradient
 * Shader or a ColorStateList inflated from an XML color resource, with state tracking the current
 * color. Kind 7 keeps a SparseArray filled in ascending key order and uses state as a lookup
 * cursor. Kind 8 shortens stack traces with a list of filters and a StackTrimmer, kind 4 and the
 * zzek-buffered kind carry out the zza seek search, and kind 10 formats a position message. Each
 * method casts the fields to the types of the kind it serves, so it must be called on an instance
 * built by the matching constructor.
 */
package app.core3;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.zzabs;
import com.google.android.gms.internal.ads.zzabt;
import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzaco;
import com.google.android.gms.internal.ads.zzacq;
import com.google.android.gms.internal.ads.zzacr;
import com.google.android.gms.internal.ads.zzacv;
import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzanu;
import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzdn;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzvr;

import app.core.GradientColors;
import app.theme.ThemeAttrs;
import a1.ColorStateListInflater;
import qa.ResourceUtils;
import cc.StackTraceFilter;
import app.core2.WrappedDelegate;
import xk.ChainNode;
import c6.StackTrimmer;
import c7.Strategies;
import v.Client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

public final class TypedHolder implements zzabt, StackTraceFilter {
    // Selects which of the merged behaviours this instance implements.
    public final int kind;
    /**
     * Main payload whose type depends on kind, such as the long[] for kind 2, the filter array for
     * kind 8, the Shader for kind 1 and the SparseArray for kind 7.
     */
    public final Object value;
    public final Object extra;
    /**
     * Per-kind integer: the length limit for kind 8, the current color for kind 1, the lookup
     * cursor for kind 7 (starting at -1), the sync code for kind 4 and the int passed to zzanu.zzb
     * for kind 5.
     */
    public int state;

    public TypedHolder() {
        this.kind = 2;
        this.value = new long[20];
        this.extra = new float[20];
        this.state = 0;
        // Every slot of the 20-entry long array starts at Long.MIN_VALUE rather than zero, while
        // the float array keeps its zero defaults.
        Arrays.fill((long[]) this.value, Long.MIN_VALUE);
    }

    public TypedHolder(StackTraceFilter[] stackTraceFilters) {
        this.kind = 8;
        // Traces of up to 1024 elements pass through filter unchanged, and the StackTrimmer built
        // with 1024 and 3 handles whatever the filters cannot bring under that limit.
        this.state = 1024;
        this.value = stackTraceFilters;
        this.extra = new StackTrimmer(1024, 3);
    }

    /**
     * Reads the root tag of an XML color resource. A gradient root gives a kind-1 holder with the
     * Shader in value and state 0, a selector root gives a kind-1 holder with the inflated
     * ColorStateList in extra and its default color in state, and any other root throws
     * XmlPullParserException.
     */
    public static TypedHolder inflateGradient(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        XmlResourceParser xml = resources.getXml(resId);
        AttributeSet attributeSet = Xml.asAttributeSet(xml);
        // Skips parser events until the first start tag (2) or the end of the document (1);
        // reaching the end first means there is no root element, which throws below.
        do {
            next = xml.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        name.getClass();
        if (name.equals("gradient")) {
            String gradientName = xml.getName();
            if (gradientName.equals("gradient")) {
                TypedArray attrs = ResourceUtils.obtainAttributes(resources, theme, attributeSet, ThemeAttrs.GRADIENT_COLOR);
                // Each attribute is read from attrs only when it is present in the XML, so an
                // absent one is 0 or 0.0f; the indexes follow the order of
                // ThemeAttrs.GRADIENT_COLOR.
                float startX = !ResourceUtils.hasAttribute(xml, "startX") ? 0.0f : attrs.getFloat(8, 0.0f);
                float startY = !ResourceUtils.hasAttribute(xml, "startY") ? 0.0f : attrs.getFloat(9, 0.0f);
                float endX = !ResourceUtils.hasAttribute(xml, "endX") ? 0.0f : attrs.getFloat(10, 0.0f);
                float endY = ResourceUtils.hasAttribute(xml, "endY") ? attrs.getFloat(11, 0.0f) : 0.0f;
                float centerX = !ResourceUtils.hasAttribute(xml, "centerX") ? 0.0f : attrs.getFloat(3, 0.0f);
                float centerY = !ResourceUtils.hasAttribute(xml, "centerY") ? 0.0f : attrs.getFloat(4, 0.0f);
                int type = !ResourceUtils.hasAttribute(xml, "type") ? 0 : attrs.getInt(2, 0);
                int startColor = !ResourceUtils.hasAttribute(xml, "startColor") ? 0 : attrs.getColor(0, 0);
                // Only the presence of centerColor decides between the three-color and two-color
                // fallback, so an explicit centerColor of 0 still counts.
                boolean hasCenterColor = ResourceUtils.hasAttribute(xml, "centerColor");
                int centerColor = !ResourceUtils.hasAttribute(xml, "centerColor") ? 0 : attrs.getColor(7, 0);
                int endColor = !ResourceUtils.hasAttribute(xml, "endColor") ? 0 : attrs.getColor(1, 0);
                int tileMode = !ResourceUtils.hasAttribute(xml, "tileMode") ? 0 : attrs.getInt(6, 0);
                float gradientRadius = !ResourceUtils.hasAttribute(xml, "gradientRadius") ? 0.0f : attrs.getFloat(5, 0.0f);
                attrs.recycle();
                // Items are taken only one level below the gradient tag; the loop ends at the end
                // tag that closes the gradient (depth below innerDepth) or at the end of the
                // document.
                int innerDepth = xml.getDepth() + 1;
                ArrayList offsets = new ArrayList(20);
                ArrayList colors = new ArrayList(20);
                while (true) {
                    int event = xml.next();
                    if (event == 1) {
                        break;
                    }
                    int depth = xml.getDepth();
                    if (depth < innerDepth && event == 3) {
                        break;
                    }
                    if (event == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                        TypedArray itemAttrs = ResourceUtils.obtainAttributes(resources, theme, attributeSet, ThemeAttrs.GRADIENT_COLOR_ITEM);
                        boolean hasColor = itemAttrs.hasValue(0);
                        boolean hasOffset = itemAttrs.hasValue(1);
                        // An item with a color and no offset, or the reverse, aborts inflation
                        // with the parser position in the message.
                        if (hasColor && hasOffset) {
                            int itemColor = itemAttrs.getColor(0, 0);
                            float itemOffset = itemAttrs.getFloat(1, 0.0f);
                            itemAttrs.recycle();
                            // Colors and offsets are added together, so index i of both lists
                            // describes the same stop.
                            colors.add(Integer.valueOf(itemColor));
                            offsets.add(Float.valueOf(itemOffset));
                        } else {
                            throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                    }
                }
                GradientColors gradientColors;
                if (colors.size() > 0) {
                    gradientColors = new GradientColors(colors, offsets);
                } else {
                    gradientColors = null;
                }
                // Without <item> children, fall back to the start/center/end colors.
                if (gradientColors == null) {
                    if (!hasCenterColor) {
                        gradientColors = new GradientColors(startColor, endColor);
                    } else {
                        gradientColors = new GradientColors(startColor, centerColor, endColor);
                    }
                }
                Shader shader;
                // Type 1 is radial, 2 is sweep, and anything else, including an absent type (0),
                // is linear. tileMode 1 maps to REPEAT, 2 to MIRROR and any other value to CLAMP,
                // so tileMode 2 gives MIRROR. A radial gradient without a positive radius throws,
                // and sweep uses neither the radius nor the tile mode.
                if (type == 1) {
                    if (gradientRadius <= 0.0f) {
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    }
                    shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) gradientColors.colors, (float[]) gradientColors.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                } else if (type == 2) {
                    shader = new SweepGradient(centerX, centerY, (int[]) gradientColors.colors, (float[]) gradientColors.offsets);
                } else {
                    shader = new LinearGradient(startX, startY, endX, endY, (int[]) gradientColors.colors, (float[]) gradientColors.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                }
                return new TypedHolder(shader, null, 0, 1);
            } else {
                throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
            }
        } else if (name.equals("selector")) {
            ColorStateList colorStateList = ColorStateListInflater.inflate(resources, xml, attributeSet, theme);
            // state is seeded with the default color, so updateState reports a change only when a
            // state set maps to a different color.
            return new TypedHolder(null, colorStateList, colorStateList.getDefaultColor(), 1);
        } else {
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * Example with state 1024: a 1500-element trace whose first filter returns 1200 elements and
     * second returns 900 stops before the third filter and returns the 900-element result
     * unchanged.
     */
    @Override
    public final StackTraceElement[] filter(StackTraceElement[] elements) {
        if (elements.length <= this.state) {
            return elements;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) this.value;
        int length = filters.length;
        StackTraceElement[] trimmed = elements;
        // Each filter is tried on the original trace until one result is short enough.
        for (int i = 0; i < length; i++) {
            StackTraceFilter current = filters[i];
            if (trimmed.length <= this.state) {
                break;
            }
            trimmed = current.filter(elements);
        }
        // If no filter got within the limit, the last filter's result is trimmed rather than the
        // original; with an empty filter array, the original trace is trimmed.
        return trimmed.length > this.state ? ((StackTrimmer) this.extra).trim(trimmed) : trimmed;
    }

    /**
     * True only for a ColorStateList holder with no Shader whose list varies by state; a gradient
     * holder never is.
     */
    public final boolean isStateful2() {
        if (((Shader) this.value) == null) {
            ColorStateList colorStateList = (ColorStateList) this.extra;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the color for stateSet, falling back to the default color, and stores it in state,
     * returning true only when the stored color changed. Example: state holds the default red and
     * the pressed set maps to blue, so state becomes blue and true is returned; the same set again
     * returns false.
     */
    public final boolean updateState(int[] stateSet) {
        if (isStateful2()) {
            ColorStateList colorStateList = (ColorStateList) this.extra;
            int colorForState = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
            if (colorForState != this.state) {
                this.state = colorForState;
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the value of the greatest key not above the given key, reusing state as a cursor so
     * that successive nearby lookups move only a few steps, and a key below every stored key gives
     * the first value. Example with keys 0, 10 and 20 and cursor 2: key 12 steps back to index 1
     * because 10 ≤ 12, does not move forward because 20 > 12, and returns the value stored at 10.
     */
    public final Object getValueForKey(int key) {
        // -1 means neither a lookup nor an insert has happened yet, so the cursor starts at the
        // first entry.
        if (this.state == -1) {
            this.state = 0;
        }
        // Moves the cached index back, then forward, to the last key not above the given one.
        while (true) {
            int index = this.state;
            if (index <= 0 || key >= ((SparseArray) this.value).keyAt(index)) {
                while (this.state < ((SparseArray) this.value).size() - 1 && key >= ((SparseArray) this.value).keyAt(this.state + 1)) {
                    this.state++;
                }
                return ((SparseArray) this.value).valueAt(this.state);
            }
            this.state--;
        }
    }

    /**
     * Returns the value with the greatest key, because putValue only appends keys in ascending
     * order.
     */
    public final Object getLastValue() {
        return ((SparseArray) this.value).valueAt(((SparseArray) this.value).size() - 1);
    }

    // Scans forward for the next valid frame header and returns its sample number.
    public final long findPosition(zzacl input) throws IOException {
        // A header is looked for only while the position is more than 6 bytes before the length
        // that zzd reports.
        while (input.zze() < input.zzd() + (-6)) {
            zzacv streamInfo = (zzacv) this.value;
            int syncCode = this.state;
            zzacq sampleHolder = (zzacq) this.extra;
            long peekPosition = input.zze();
            byte[] syncBytes = new byte[2];
            ((zzaby) input).zzm(syncBytes, 0, 2, false);
            // The two peeked bytes are read big-endian and must equal the sync code in state; for
            // example, bytes 0x12 and 0x34 give 0x1234.
            if (((syncBytes[0] & 255) << 8) + (syncBytes[1] & 255) != syncCode) {
                input.zzj();
                ((zzaby) input).zzl((int) (peekPosition - input.zzf()), false);
            } else {
                // The 16-byte header buffer holds the two sync bytes at its start and up to 14
                // more filled from input by zzaco.zza, whose result is passed to zzJ.
                zzek header = new zzek(16);
                System.arraycopy(syncBytes, 0, header.zzM(), 0, 2);
                header.zzJ(zzaco.zza(input, header.zzM(), 2, 14));
                input.zzj();
                ((zzaby) input).zzl((int) (peekPosition - input.zzf()), false);
                // A header accepted by zzacr.zzc ends the search, and the result then comes from
                // the zzacq's zza; otherwise the loop moves one byte on and tries again.
                if (zzacr.zzc(header, streamInfo, syncCode, sampleHolder)) {
                    break;
                }
            }
            ((zzaby) input).zzl(1, false);
        }
        // When the position has reached the last 6 bytes, the bytes left up to zzd are passed to
        // zzl and the stream info's zzj is returned instead of a frame's sample number.
        if (input.zze() >= input.zzd() + (-6)) {
            long remaining = input.zzd() - input.zze();
            ((zzaby) input).zzl((int) remaining, false);
            return ((zzacv) this.value).zzj;
        }
        return ((zzacq) this.extra).zza;
    }

    /**
     * Kind 5: state holds the int passed to zzanu.zzb, value the zzer applied to each raw
     * timestamp in zza, and extra a fresh zzek packet buffer.
     */
    public TypedHolder(int pid, zzer adjuster) {
        this.kind = 5;
        this.state = pid;
        this.value = adjuster;
        this.extra = new zzek();
    }

    /**
     * Kind 4: state is the sync code that findPosition compares against, and extra is the zzacq
     * whose zza it returns.
     */
    public TypedHolder(zzacv streamInfo, int syncCode) {
        this.kind = 4;
        this.value = streamInfo;
        this.state = syncCode;
        this.extra = new zzacq();
    }

    public TypedHolder(zzaf format, String str) {
        this.kind = 6;
        this.value = format;
        this.state = 0;
        this.extra = str;
    }

    /**
     * Kind 7: an empty SparseArray with the cursor at -1 and the listener that receives replaced
     * values.
     */
    public TypedHolder(zzvr listener) {
        this.kind = 7;
        this.value = new SparseArray();
        this.extra = listener;
        this.state = -1;
    }

    public TypedHolder(d.Component component) {
        this.kind = 3;
        this.extra = new ChainNode(new h1.BoundedPool(150), new WrappedDelegate(0, this), Strategies.DEFAULT, 14, 0);
        this.value = component;
    }

    /**
     * General constructor, which inflateGradient uses with kind 1.
     */
    public TypedHolder(Object first, Object second, int stateValue, int kindValue) {
        this.kind = kindValue;
        this.value = first;
        this.extra = second;
        this.state = stateValue;
    }

    /**
     * Appends entry under key with keys in ascending order. The first insert passes to zzdi.zzf
     * whether the array is still empty, and every later insert passes to zzdi.zzd whether key is
     * at least the last key. An equal key hands the old last value to the listener in extra, and
     * append then replaces it.
     */
    public final void putValue(int key, cr entry) {
        boolean isEmpty;
        if (this.state == -1) {
            if (((SparseArray) this.value).size() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            zzdi.zzf(isEmpty);
            this.state = 0;
        }
        if (((SparseArray) this.value).size() > 0) {
            SparseArray sparseArray = (SparseArray) this.value;
            int keyAt = sparseArray.keyAt(sparseArray.size() - 1);
            zzdi.zzd(key >= keyAt);
            if (keyAt == key) {
                zzdn replacedListener = (zzdn) this.extra;
                Object value = this.value;
                SparseArray sparseArray2 = (SparseArray) value;
                replacedListener.zza(sparseArray2.valueAt(sparseArray2.size() - 1));
            }
        }
        ((SparseArray) this.value).append(key, entry);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                // Only kind 10 has its own form: a path of a.txt and a message of bad token give
                // "<a.txt>: bad token".
                return "<" + ((String) this.value) + ">: " + ((String) this.extra);
            default:
                return super.toString();
        }
    }

    /**
     * Returns a zzabs seek result for target. Kind 4 brackets the target between two frame
     * headers, and every other kind scans buffered 188-byte packets for timestamps.
     */
    @Override
    public final zzabs zza(zzacl input, long target) throws IOException {
        switch (this.kind) {
            case 4:
                {
                    int minFrameSize = ((zzacv) this.value).zzc;
                    long startPosition = input.zzf();
                    // Finds the first header from the current position, skips at least 6 bytes or
                    // the minimum frame size, then finds the next header. The result is zze at the
                    // left header when the target lies between the two sample numbers, zzf at the
                    // right one when the target is at or past it, and zzd with startPosition when
                    // the target is before the left one. Example: samples 4096 and 8192 with
                    // target 5000 pick the left header's position.
                    long leftSample = findPosition(input);
                    long leftPosition = input.zze();
                    int skip = Math.max(6, minFrameSize);
                    ((zzaby) input).zzl(skip, false);
                    long rightSample = findPosition(input);
                    long rightPosition = input.zze();
                    return leftSample <= target && rightSample > target ? zzabs.zze(leftPosition) : rightSample <= target ? zzabs.zzf(rightSample, rightPosition) : zzabs.zzd(leftSample, startPosition);
                }
            default:
                {
                    long inputPosition = input.zzf();
                    // Reads at most 112800 bytes, fewer when the stream has less left, into the
                    // reused buffer held in extra.
                    int bytesToSearch = (int) Math.min(112800L, input.zzd() - inputPosition);
                    ((zzek) this.extra).zzH(bytesToSearch);
                    byte[] data = ((zzek) this.extra).zzM();
                    ((zzaby) input).zzm(data, 0, bytesToSearch, false);
                    zzek packetBuffer = (zzek) this.extra;
                    int limit = packetBuffer.zze();
                    long lastPacketEnd = -1L;
                    // This value marks that no timestamp has been seen yet, and a raw timestamp
                    // equal to it is skipped.
                    long lastTimestamp = -9223372036854775807L;
                    long lastTimestampOffset = -1L;
                    // Walks the buffered 188-byte packets looking for timestamps around the target.
                    while (packetBuffer.zzb() >= 188) {
                        int packetStart = zzanu.zza(packetBuffer.zzM(), packetBuffer.zzd(), limit);
                        int packetEnd = packetStart + 188;
                        if (packetEnd > limit) {
                            break;
                        }
                        long rawTimestamp = zzanu.zzb(packetBuffer, packetStart, this.state);
                        if (rawTimestamp != -9223372036854775807L) {
                            long timestamp = ((zzer) this.value).zzb(rawTimestamp);
                            // The first timestamp past the target decides the result: zzd with
                            // that timestamp and the read start if none was seen before, otherwise
                            // zze at the offset of the last timestamped packet.
                            if (timestamp > target) {
                                if (lastTimestamp == -9223372036854775807L) {
                                    return zzabs.zzd(timestamp, inputPosition);
                                }
                                return zzabs.zze(inputPosition + lastTimestampOffset);
                            }
                            lastTimestampOffset = packetStart;
                            // A timestamp less than 100000 below the target stops the scan at its
                            // own packet; for example, target 1050000 and timestamp 1000000 give
                            // 1100000, which is above the target, so this packet's offset is
                            // returned.
                            if (100000L + timestamp > target) {
                                return zzabs.zze(inputPosition + lastTimestampOffset);
                            }
                            lastTimestamp = timestamp;
                        }
                        packetBuffer.zzK(packetEnd);
                        // lastPacketEnd is an offset relative to inputPosition, as the final zzf
                        // call shows.
                        lastPacketEnd = packetEnd;
                    }
                    // When every timestamp found was at least 100000 below the target, the result
                    // is zzf with the last timestamp and the end of the last packet scanned; with
                    // no timestamp at all, it is zzabs.zza.
                    return lastTimestamp != -9223372036854775807L ? zzabs.zzf(lastTimestamp, inputPosition + lastPacketEnd) : zzabs.zza;
                }
        }
    }

    @Override
    public final void zzb() {
        // Kind 4 has no buffer to reset; every other kind passes zzet.zzf and 0 to the buffer's
        // zzI.
        switch (this.kind) {
            case 4:
                break;
            default:
                {
                    byte[] empty = zzet.zzf;
                    int length = empty.length;
                    ((zzek) this.extra).zzI(empty, 0);
                    break;
                }
        }
    }

    /**
     * Kind 10: stores the reader's position in state and its path in value, and toString renders
     * them as "<path>: message".
     */
    public TypedHolder(uk.SourceReader reader, String str) {
        this.kind = 10;
        this.state = reader.position();
        this.value = reader.path();
        this.extra = str;
    }

    /**
     * Same as the constructor above, with the message built by String.format from str and args.
     */
    public TypedHolder(uk.SourceReader reader, String str, Object[] args) {
        this.kind = 10;
        this.state = reader.position();
        this.value = reader.path();
        this.extra = String.format(str, args);
    }

    public TypedHolder(Client client) {
        this.kind = 0;
        this.value = new Object();
        this.extra = client;
        this.state = 0;
    }
}
