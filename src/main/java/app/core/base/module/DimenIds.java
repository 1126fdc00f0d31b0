package app.core.base.module;

public final class DimenIds {
    public static final int paddingSmall = 2131165285;
    public static final int paddingLarge = 2131165286;
}
