package sjirsrsuebM.uebM.rspii;

import java.util.List;

/** Hears how the audio clean's deletion went. */
public interface itptiir_2 {
    /** The paths deleted and the bytes they freed. */
    void ii(List<String> paths, long size);

    /** The bytes freed, and whether every item was deleted. */
    void ës(long size, boolean ok);
}
