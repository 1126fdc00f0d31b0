/*
 * Immutable value holding a success flag, a size and a non-null payload. Equality, hashing and
 * toString all cover all three fields, in the style of a Kotlin data class.
 */
package app.state;

import evladex.iueb.iueb.core.TextCodec;

import kotlin.jvm.internal.Intrinsics;

public final class FlaggedPayload {
    public final boolean success;
    public final long size;
    public final Object payload;

    public FlaggedPayload(final boolean success, final long size, final Object data) {
        // payload must be non-null, because hashCode calls payload.hashCode() without a check.
        Intrinsics.checkNotNullParameter(data, TextCodec.decode(""));
        this.success = success;
        this.size = size;
        this.payload = data;
    }

    @Override public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FlaggedPayload)) return false;
        FlaggedPayload that = (FlaggedPayload) other;
        if (this.success != that.success) return false;
        if (this.size != that.size) return false;
        if (!Intrinsics.areEqual(this.payload, that.payload)) return false;
        return true;
    }

    @Override public int hashCode() {
        // Fields are folded in declaration order with a multiplier of 31. For example,
        // success=true and size=0 give (1*31+0)*31+payload.hashCode(). Equal objects hash equally
        // because equals compares the same three fields.
        int result = success ? 1 : 0;
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + payload.hashCode();
        return result;
    }

    @Override public String toString() {
        return TextCodec.decode("") + success + TextCodec.decode("") + size + TextCodec.decode("") + payload + "";
    }

    public final boolean isSuccess() { return success; }
    public final Object getPayload() { return payload; }
}
