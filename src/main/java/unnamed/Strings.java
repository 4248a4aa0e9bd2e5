package unnamed;

/**
 * Game texts: soft keys, menus, item info lines, lobby, SMS status, resource-pack names. Serves
 * both copies: copy A reads it as Strings, copy B as Strings and Strings2. Fields carry copy A's
 * names; copy B's other names for the same text are declared after them or in Strings2.
 */
public class Strings {
    public static String smsSent = "Đã gửi tin nhắn.";
    public static String smsFailed = "Gửi tin nhắn không thành công.";

    // Resource packs (folder names, not display text)
    public static String GROUP_OBJECTS = "obj";
    public static String GROUP_MENU = "menu";
    public static String GROUP_GAME = "game";
    public static String GROUP_EFFECTS = "fx";

    // Soft keys, the action grid and its popup
    public static String close = "Đóng";
    public static String select = "Chọn";
    public static String info = "Thông tin";
    public static String homeLabel = "Về nhà";
    public static String carriedLabel = "Hành trang";
    public static String target = "Mục tiêu";
    public static String skills = "Kỹ năng";
    public static String settings = "Cài đặt";
    public static String details = "Chi tiết";
    public static String stats = "Chỉ số";
    public static String inventory = "Túi đồ";
    public static String equipment = "Trang bị";
    public static String quests = "Nhiệm vụ";
    public static String storage = "Kho";
    public static String emptyChoice = "Thêm...";

    // Item and shop info lines (prefixes end with ": ")
    public static String priceLabel = "Giá: ";
    public static String totalLabel = priceLabel;
    public static String quantityLabel = "Số lượng: ";
    public static String amountLabel = quantityLabel;
    public static String currencySuffix = " xu ";
    public static String levelLabel = " cấp";
    public static String nameLabel = "Tên: ";
    public static String[] statLabels = {"Sức mạnh: ", "Phòng thủ: ", "Công dụng"};
    public static String durabilityLabel = "Độ bền: ";
    public static String weaponLabel = "Trang phục: ";
    public static String armorLabel = "Nội thất: ";
    public static String accessoryLabel = "Trang trí: ";
    public static String itemLabel = "Vật phẩm: ";
    public static String type20Prefix = weaponLabel;
    public static String type10Prefix = armorLabel;
    public static String type40Prefix = accessoryLabel;
    public static String type50Prefix = itemLabel;
    public static String detailPrefix = "Thông tin: ";
    public static String descriptionPrefix = "Mô tả: ";
    public static String detailSuffix = ".";
    public static String[] valuePrefixes = {"Chỉ số: "};
    public static String statusPrefix = "Trạng thái: ";
    public static String titlePrefix = "Tên: ";
    public static String[] titles = {"Kiểu 1", "Kiểu 2", "Kiểu 3", "Kiểu 4", "Kiểu 5", "Kiểu 6", "Kiểu 7", "Kiểu 8", "Kiểu 9"};
    public static String ownerLabel = "Mã người chơi: ";

    // Prompts and confirmations
    public static String mainMenuLabel = "Menu chính";
    public static String resumeLabel = "Bạn có muốn tiếp tục?";
    public static String confirmLabel = "Bạn có chắc muốn dùng vật phẩm này?";
    public static String useSkillLabel = "Bạn có muốn dùng kỹ năng này?";
    public static String[] actionLabels = {"Dùng vật phẩm này?", "Bỏ vật phẩm này?", "Mang vật phẩm này?", "Cất vật phẩm này?"};
    /** The carried tab's options after its use, values 2 to 7 (HelpText.itemOption | GameLogic.itemOption). */
    public static String[] itemOptions = {"Gắn phím 1", "Gắn phím 2", "Cởi ra", "Mặc vào", "Chi tiết", "Vứt ra"};
    public static String noTitle = "Vui lòng chờ...";

    // Going to a place: prefix + areaNames[i] + "...", and the visit message
    public static String loadingPrefix = "Đang đến ";
    public static String[] areaNames = {"nhà riêng", "quảng trường", "chợ", "công viên", "bãi biển", "khu vui chơi", "quán cà phê", "nông trại"};
    public static String notifyPrefix = "Chào mừng bạn";
    public static String notifySeparator = " đến nhà ";

    // Card-game screen, its menu and the shop entries
    public static String YES = "Có";
    public static String NO = "Không";
    // The avatar screen: its title, its confirm (yes: the tutorials) and its left soft key
    public static String TUTORIAL_QUESTION = "Bạn có muốn xem hướng dẫn?";
    public static String AVATAR_TITLE = "Tạo nhân vật";
    public static String avatarDoneLabel = "Xong";
    // The first play's tutorial dialog on the world map, and the hint the next time the map shows
    public static String tutorialText = "Chào mừng bạn! Chọn một nơi trên bản đồ rồi bấm Đi đến.";
    public static String hintText = "Mẹo: trong khu vực, bấm phím giữa để mở bảng hành động.";
    public static String NEW_GAME = "Ván mới";
    public static String DIALOG_TITLE = "Menu";
    public static String BUY = "Mua";
    public static String SELL = "Bán";

    // The start menu and the world map's root menu
    public static String ROOT_TITLE = "Menu";
    public static String ITEM_SOUND_OFF = "Tắt âm thanh";
    public static String ITEM_SEND_REQUEST = "Gửi yêu cầu";
    public static String ITEM_NEXT_HINT = "Xem thêm";
    public static String ITEM_TUTORIAL = "Xem hướng dẫn";
    public static String ITEM_PHONE = "Nhập số điện thoại";
    public static String ITEM_EXIT = "Thoát";
    public static String ITEM_SETTINGS = "Cài đặt";
    public static String ITEM_CLOSE_HELP = "Đóng trợ giúp";
    // The world map's phone-number form
    public static String PHONE_TITLE = "Số điện thoại";
    public static String PHONE_LABEL = "Số điện thoại:";
    public static String PHONE_HINT = "Tối đa 50 chữ số.";
    // The area scene's left soft key: the action grid
    public static String actionsLabel = "Hành động";
    // The area scene's menu: leave by the vehicle, back to the world map
    public static String leaveLabel = "Về bản đồ";
    public static String helpLabel = "Trợ giúp";
    /** The home editor (ScreenManager | HomeBoard): decorate, add, move, remove, reset, put here. */
    public static String[] homeLabels = {"Trang trí nhà", "Thêm đồ", "Chuyển đi", "Bỏ đi", "Làm lại", "Đặt vào đây"};
    /** The farm's shop (FarmShop | FarmShop2), and the buy entry's marks: coins, the main account. */
    public static String shopLabel = "Cửa hàng";
    public static String[] buyLabels = {"Mua bằng xu", "Mua bằng tài khoản chính"};
    /** The shop's page switch, and a stored item's use and its remembering. */
    public static String pageLabel = "Trang ";
    public static String useLabel = "Dùng";
    public static String rememberLabel = "Ghi nhớ";
    /** A good's panel in the shop: apply, toggle, choose. */
    public static String[] productLabels = {"Áp dụng", "Bật/tắt", "Chọn"};
    /** An animal's menu on the farm screen (FarmScreen | FarmScreen2): its entries, then its title. */
    public static String[] farmLabels = {"Cho ăn", "Chữa tiêu chảy", "Chữa cảm", "Bồi bổ", "Dùng vật phẩm", "Vật nuôi"};
    // The action grid's other entries: the item screen, the poses, the selected player, the form
    public static String itemsLabel = "Vật phẩm";
    public static String poseLabel = "Tư thế";
    public static String playerLabel = "Người chơi";
    public static String formLabel = "Biểu mẫu";
    // Another player's card: start and stop the relation with him (BefriendAction | AddFriendAction, UnfriendAction | RemoveFriendAction)
    public static String[] relationLabels = {"Kết bạn", "Hủy kết bạn"};
    // The own card: withdraw an open offer (CloseOfferAction | RemoveSlotAction)
    public static String withdrawLabel = "Rút lại: ";
    // The action grid's cast of the fishing line
    public static String castLabel = "Câu cá";
    // Another player's card: the two-value forms (OpenFormAction | OpenFormAction2): trade, transfer; their rows' labels
    public static String[] formLabels = {"Đổi đồ", "Chuyển đồ"};
    // (each of one or two lines: the selectors are as wide as the first row's label leaves room for)
    public static String[][] formRowLabels = {{"Của bạn:", ""}, {"Của người", "chơi:"}};
    // The world map's left soft key: travel to the selected place
    public static String travelLabel = "Đi đến";
    public static String OK = "OK";
    public static String logout = "Đăng xuất";
    /** The sound entries of the settings menu: entry 0, entry 1. */
    public static String[] soundLabels = {"Tắt âm thanh", "Bật âm thanh"};
    public static String BACK = "Quay lại";

    // Stage task cards (StageCardEntry | ItemCardEntry) lines: points, reward + unit, main-account note, footer
    public static String statPrefixA = "Điểm thưởng: ";
    public static String statPrefixB = "Phần thưởng: ";
    public static String unitSuffix = " xu";
    public static String hotkeyLabel = "Tài khoản chính";
    public static String footer = "Chọn để nhận nhiệm vụ.";

    // Buying for a task (StageBuyAction | BuyItemsAction): "Con"/"Cây" + " " + name, and the not-enough message
    public static String optionPrefixA = "Con";
    public static String optionPrefixB = "Cây";
    public static String notEnoughPrefix = "Bạn không đủ ";

    // Lobby (copy B)
    public static String START = "Bắt đầu";
    public static String LEAVE = "Rời phòng";
    public static String SELECT = "Chọn";
    public static String CANCEL = "Hủy";
    public static String OPTION = "Tùy chọn";
    public static String CONFIRM_JOIN = "Nhập mật khẩu bàn:";
    public static String MSG_NOTICE = "Đang vào phòng...";
    public static String PROMPT_COUNT = "Nhập số bàn muốn đến:";
    public static String PROMPT_START = "Nhập mật khẩu (nếu có):";
    public static String[] ROOM_NAMES = {"Sơ cấp", "Trung cấp", "Cao cấp", "Đại gia"};
    public static String[] ROOM_NAMES_ALT = {"Bình dân", "Thường", "VIP", "Siêu VIP"};
    public static String[] INFO_LABELS = {"Tốc độ: ", "Sức mạnh: ", "Nhanh nhẹn: ", "May mắn: ", "Trí tuệ: ", "Thể lực: ", "Giáp: "};
    public static String LABEL_PRICE = "Giá: ";
    public static String LABEL_SUFFIX = " xu";
    public static String LABEL_GOLD = "Tiền của bạn: ";

    // Copy B's names, as its files write Strings.x
    public static String valueLabel = priceLabel;
    public static String currencyUnit = currencySuffix;

    /** Path prefix of the lobby images: they sit at the class-path root. */
    public static String basePath() {
        return "";
    }
}
