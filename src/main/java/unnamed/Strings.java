package unnamed;

/** Copy A's game texts. */
public class Strings {
    public static String smsSent = "Đã gửi tin nhắn.";
    public static String smsFailed = "Gửi tin nhắn không thành công.";
}
