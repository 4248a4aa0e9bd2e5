package unnamed;

import multime.MultiME;

/**
 * Action to show details of an entity.
 */
final class ShowDetailAction implements Action {
    /** The entity to show detail for. */
    private final ObjectInfo entity;

    static {
        MultiME.classLoaded("l");
    }

    ShowDetailAction(ObjectInfo entity) {
        this.entity = entity;
    }

    /**
     * Requests the detail view for the entity with mode 1.
     */
    public final void execute() {
        // Uses Network2 rather than Network, and the detail mode is always 1 for this action.
        Network2.getInstance().showDetail(this.entity, 1);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("l");
    }

    public static void staticSuperCleaningRoutine() {}
}
