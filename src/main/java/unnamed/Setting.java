package unnamed;

/** One text value of an account (the login, the password), set and read. Serves both copies. */
public final class Setting {
	private String value = "";

	public final void set(String value) {
		this.value = value;
	}

	public final String get() {
		return this.value;
	}
}
