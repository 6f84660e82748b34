package flow;

import com.calvemex.feelworld.room.entity.TextEntity;

import java.util.List;

/** One emission of the stored texts, as the list shows them. */
public final class Emission {
    public final List<TextEntity> texts;

    public Emission(List<TextEntity> texts) {
        this.texts = texts;
    }
}
