package obtato.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

/**
 * BlockItem class.
 * Creates the item form and adds tooltips showing usage info.
 */
public class DoorToDoorItem extends class_1747 {

    public DoorToDoorItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    /** Give the item a glowing, enchanted look */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack regardless of its contents, so the glow is never
        // conditional.
        return true;
    }

    /**
     * Adds one summary line for every stack, then either three detail lines or one hint line.
     * Lines appear in the order they are accepted. The first lines use translation keys that need
     * matching entries, while the range line is passed as fixed English text.
     */
    @Override
    public void method_67187(
        class_1799 stack,
        class_1792.class_9635 context,
        class_10712 component,
        Consumer<class_2561> textConsumer,
        class_1836 type
    ) {
        // Always show the summary line
        textConsumer.accept(
            class_2561.method_43471("item.door-to-door-m4e7icfg.obtato.tooltip")
                .method_27692(class_124.field_1075) // Aqua
        );

        // Full info only appears in advanced (F3+H) tooltip mode
        if (type.method_8035()) {
            // Line 1: first detail line
            textConsumer.accept(
                class_2561.method_43471("item.door-to-door-m4e7icfg.obtato.tooltip.detail1")
                    .method_27692(class_124.field_1080)
            );
            // Line 2: second detail line
            textConsumer.accept(
                class_2561.method_43471("item.door-to-door-m4e7icfg.obtato.tooltip.detail2")
                    .method_27692(class_124.field_1080)
            );
            // Line 3: teleportation range info
            textConsumer.accept(
                class_2561.method_43470("Teleportation Range: Same Dimension")
                    .method_27692(class_124.field_1064) // Dark purple
            );
        } else {
            // Basic one-line hint - yellow italic
            textConsumer.accept(
                class_2561.method_43471("tooltip.door-to-door-m4e7icfg.hold_shift")
                    .method_27695(class_124.field_1054, class_124.field_1056)
            );
        }
    }
}
