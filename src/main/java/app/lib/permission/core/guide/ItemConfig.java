package app.lib.permission.core.guide;

/** The guide's settings for one PermissionItem. */
public class ItemConfig {
}
