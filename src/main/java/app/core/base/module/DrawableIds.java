/*
 * Two int constants, given as literal numbers instead of R references.
 */
package app.core.base.module;

public final class DrawableIds {
    public static final int previewIcon = 2131165285;
    public static final int rowFileIcon = 2131165286;
}
