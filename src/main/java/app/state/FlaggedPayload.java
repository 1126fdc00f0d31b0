package app.state;

import evladex.iueb.iueb.core.TextCodec;

import kotlin.jvm.internal.Intrinsics;

public final class FlaggedPayload {
    public final boolean flag;
    public final long number;
    public final Object payload;

    public FlaggedPayload(final boolean enabled, final long position, final Object data) {
        Intrinsics.checkNotNullParameter(data, TextCodec.decode(""));
        this.flag = enabled;
        this.number = position;
        this.payload = data;
    }

    @Override public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FlaggedPayload)) return false;
        FlaggedPayload that = (FlaggedPayload) other;
        if (this.flag != that.flag) return false;
        if (this.number != that.number) return false;
        if (!Intrinsics.areEqual(this.payload, that.payload)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = flag ? 1 : 0;
        result = result * 31 + Long.hashCode(number);
        result = result * 31 + payload.hashCode();
        return result;
    }

    @Override public String toString() {
        return TextCodec.decode("") + flag + TextCodec.decode("") + number + TextCodec.decode("") + payload + "";
    }

    public final boolean isFlag() { return flag; }
    public final Object getPayload() { return payload; }
}
