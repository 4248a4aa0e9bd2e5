package unnamed;

/** Copy A's second detail request of a template (twin of copy B's RemoveItemAction4): OBJECT, mode 2. */
final class ShowDetailAction2 implements Action {
	private final ObjectInfo entity;

	ShowDetailAction2(ObjectInfo entity) {
		this.entity = entity;
	}

	public final void execute() {
		Network2.getInstance().showDetail(this.entity, 2);
	}
}
