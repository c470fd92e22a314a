package velnelio.m55lp.xizjl.game;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A row of the room's game list: a section title or a game. */
public class VersionSection extends SectionEntity<Version> {

    public VersionSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public VersionSection(Version version) {
        super(version);
    }
}
