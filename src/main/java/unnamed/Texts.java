/*
 * Holds the helper's texts as public static, non-final fields, so any class can read or replace
 * them at run time. Alias fields are set from earlier fields when the class initialises, in the
 * order they are declared. An alias must therefore come after its source, or it would take null. A
 * String alias keeps the text its source had at that moment, so replacing the source later does
 * not change the alias. An array alias shares the same array, so changing an element through
 * either name changes both.
 */
package unnamed;

/**
 * Texts of the farm helper (automatic care runs, helper menus, auto-chat, saved accounts). Serves
 * both copies: copy A reads it as Texts, copy B as Texts and Texts2. Fields carry copy A's names;
 * copy B's other names for the same text are declared after them or in Texts2.
 */
public class Texts {
    // Item chooser run: one chosen item to every plot that needs it
    public static String noItems = "Bạn không có vật phẩm nào phù hợp.";
    public static String attackingStatus = "Đang dùng vật phẩm...";
    public static String noSupplies = "Kho của bạn đã hết vật phẩm này, xin vào cửa hàng để mua.";
    public static String attackDone = "Đã dùng vật phẩm xong.";
    public static String attackNothing = "Không có ô đất nào cần dùng vật phẩm.";

    // Watcher on/off menu and its messages
    public static String enableLabel = "Bật theo dõi";
    public static String disableLabel = "Tắt theo dõi";
    public static String optionsTitle = "Theo dõi";
    public static String watchStarted = "Đã bật theo dõi.";
    public static String watchStopped = "Đã tắt theo dõi.";

    // Harvest of grown animals by type
    public static String healingStatus = "Đang thu hoạch...";
    public static String healReady = "Chưa lớn";
    public static String healWaiting = "Chưa khỏe";
    public static String healCure = "Đã thu hoạch";
    /**
     * Three entries, the middle one empty. harvestOptions and Texts2.emptyListTexts point to this
     * same array, so a change to an element shows under all three names.
     */
    public static String[] dialogButtons = {"Lưu lại", "", "Chọn Lưu lại để cập nhật kho."};
    /**
     * healedPrefix and healedSuffix wrap a count, and the spaces at their edges keep the number
     * apart: with a count of 3 the text reads "Đã thu hoạch 3 vật nuôi.".
     */
    public static String healedPrefix = "Đã thu hoạch ";
    public static String healedSuffix = " vật nuôi.";
    public static String healNone = "Không có vật nuôi nào thu hoạch được.";

    // Full care pass: notice while the check has not passed, then plots, feeding, medicines
    public static String errorStart = "Chức năng tự động ";
    /**
     * Each of the six notice pieces but the last ends with a space. Joined in the order they are
     * declared, they form one notice without further separators.
     */
    public static String errorBusy = "chưa dùng được ";
    public static String errorMid = "vì thiếu dữ liệu cần thiết. ";
    public static String errorOffline = "Hãy kiểm tra lại kết nối ";
    public static String errorRetry = "rồi thử lại sau. ";
    public static String errorEnd = "Xin cảm ơn.";
    public static String batchStatus = "Đang chăm sóc nông trại...";
    public static String outOfHealing = "Kho của bạn đã hết phân bón, xin vào cửa hàng để mua.";
    public static String outOfElixir = "Kho của bạn đã hết thuốc trừ sâu, xin vào cửa hàng để mua.";
    public static String unitNotReady = "Chưa đói";
    public static String unitHealing = "Đã cho ăn";
    public static String unitNoHealing = "Hết thức ăn";
    public static String unitNoHealer = "Không có thức ăn phù hợp";
    /**
     * Ends with an open bracket; the text after it is not in this class. progressPrefix2 has the
     * same shape.
     */
    public static String progressPrefix = "Đang chữa bệnh (";
    public static String statusHealedUnit = "Đã chữa tiêu chảy";
    public static String statusNoHealer = "Hết thuốc tiêu chảy";
    public static String statusCured = "Đã chữa cúm";
    public static String statusNoCure = "Hết thuốc cúm";
    public static String progressPrefix2 = "Đang cho uống thuốc bổ (";
    public static String unitWounded = "Đã cho uống thuốc bổ";
    public static String outOfUnits = "Kho của bạn đã hết thuốc bổ, xin vào cửa hàng để mua.";
    public static String batchDone = "Đã chăm sóc xong.";
    public static String batchNothing = "Không có gì cần chăm sóc.";

    // Medicine run over all animals
    public static String treatProgressPrefix = progressPrefix;
    /**
     * Aliases of the care-pass texts above, so each must stay below its source. They keep the
     * value the source had when the class was initialised.
     */
    public static String firstTreatmentDone = statusHealedUnit;
    public static String firstTreatmentMissing = statusNoHealer;
    public static String secondTreatmentDone = statusCured;
    public static String secondTreatmentMissing = statusNoCure;
    public static String treatmentsApplied = "Đã chữa bệnh xong.";
    public static String noTreatmentApplied = "Không có vật nuôi nào bị bệnh.";

    // Plot care run
    public static String feedingInProgress = "Đang chăm sóc ô đất...";
    /**
     * Shares the plot-care messages about running out with the full care pass.
     */
    public static String firstFoodMissing = outOfHealing;
    public static String secondFoodMissing = outOfElixir;
    public static String feedingDone = "Đã chăm sóc ô đất xong.";
    public static String nothingToFeed = "Không có ô đất nào cần chăm sóc.";

    // Sowing run over the empty plots
    public static String fillStatus = "Đang gieo hạt...";
    public static String fillNoSlots = "Kho của bạn đã hết hạt giống này, xin vào cửa hàng để mua.";
    public static String fillDone = "Đã gieo hạt xong.";
    public static String fillNothing = "Không có ô đất trống nào.";

    // Restock run
    public static String restockNothingNeeded = "Kho của bạn vẫn còn đủ vật phẩm.";

    // Feeding run by animal type
    public static String soldierInactive = unitNotReady;
    /**
     * The feeding run reuses the four per-animal results of the care pass.
     */
    public static String itemApplied = unitHealing;
    public static String itemMissing = unitNoHealing;
    public static String noItemForType = unitNoHealer;
    public static String noItemApplied = "Không có vật nuôi nào cần cho ăn.";
    /**
     * A yes/no style question. The reason shown after it starts with missingPrefix.
     */
    public static String partiallyApplied = "Một số vật nuôi chưa được cho ăn. Xem lý do?";
    public static String missingPrefix = "Lý do: ";
    public static String allItemsApplied = "Đã cho tất cả vật nuôi ăn.";

    // Auto-chat lines, their edit box and the repeat job
    public static String tips = "Chào mọi người!\nChúc mọi người chơi vui vẻ!\nGhé thăm nông trại của mình nhé!";
    public static String tipsStatus = "Đã bật tự động gửi tin.";
    public static String tipsStopped = "Đã tắt tự động gửi tin.";
    public static String inputTitle = "Nội dung tự động gửi";
    public static String okLabel = "Đồng ý";
    public static String cancelLabel = "Hủy";
    public static String inputTicker = "Mỗi dòng là một câu, gửi lần lượt sau mỗi 3 giây.";
    /**
     * By index: [0] asks for a count, [1] rejects a count outside 1 to 10, [2] is shown while
     * sending, [3] is the default line, and [4] and [5] wrap the count sent. With 5 sends, [4] + 5
     * + [5] gives "Đã gửi 5 lần.".
     */
    public static String[] repeatTexts = {"Nhập số lần gửi (1-10):", "Số lần phải từ 1 đến 10.", "Đang gửi...", "Xin chào mọi người!", "Đã gửi ", " lần."};

    // Link and info entries (the site name itself stays hidden in the code)
    public static String commandTitle = "Mở trang web";
    public static String commandLabel = "Liên kết";
    public static String infoPrefix = "Trang web: ";

    // Helper menus
    public static String[] mainMenuLabels = {"Chăm sóc và thuốc bổ", "Trồng trọt", "Chăn nuôi", "Mua bổ sung vật phẩm", "Lưu dữ liệu", "Nghỉ ngơi", "Khởi động lại", "Danh sách tài khoản", "Chăm sóc tự động"};
    /**
     * Index 1 is an empty label, so the other entries keep their positions.
     */
    public static String[] settingsLabels = {"Tiện ích", "", "Thông tin", "Khởi động lại"};
    /**
     * Entries 3 to 7 are empty, so "Chép trạng thái" stays at index 8 and "Gửi lặp lại" at 9.
     * Texts2 hides this name with collectMenuLabels and reaches this array as settingTexts. Code
     * that writes Texts2.menuLabels therefore gets a different array from Texts.menuLabels.
     */
    public static String[] menuLabels = {"Xem giờ", "Tự động gửi tin", "Theo dõi", "", "", "", "", "", "Chép trạng thái", "Gửi lặp lại"};
    public static String[] moreMenuLabels = {"Về menu chính", "Thức ăn (4)", "Thức ăn (5)"};
    public static String[] itemDescriptions = {"Đặt lại tất cả", "Chăm sóc ô đất", "Dùng vật phẩm", "Thu hoạch nông sản", "Kho", "Cho ăn", "Chữa bệnh", "Chế tạo", "Thu hoạch vật nuôi", "Thời gian còn lại"};
    /**
     * Entries 8 to 11 name the kinds 52, 50, 56 and 54 in the same order as the first four
     * filterDescriptions.
     */
    public static String[] itemTitles = {"plot", "item", "crop", "store", "food", "med", "work", "all", "t52", "t50", "t56", "t54", "time"};
    /**
     * The last entry, "Tất cả", follows the four kinds and covers all of them.
     */
    public static String[] filterDescriptions = {"Loại 52", "Loại 50", "Loại 56", "Loại 54", "Tất cả"};

    // Saved-account list and its edit form
    public static String[] accountListTexts = {"Chọn", "Quay lại", "Hủy", "Lưu", "Xóa", "Sửa", "Thêm mới", "Danh sách tài khoản", "Tài khoản", "Tên đăng nhập", "Mật khẩu", "", "Đang kết nối..."};

    // Greeting by the hour: 0-4, 5-8, 9-12, 13-16, 17-21, 22-23
    public static String[] greetings = {"Khuya rồi, đi ngủ thôi!", "Chào buổi sáng!", "Chào buổi trưa!", "Chào buổi chiều!", "Chào buổi tối!", "Chúc ngủ ngon!"};

    // Collecting from the plots, and the storage list when it is empty (its entries: dialogButtons)
    public static String collectStarted = "Đang thu hoạch nông sản...";
    /**
     * Texts2.menuLabels points to this array.
     */
    public static String[] collectMenuLabels = {"Xem kho", "Đã thu hoạch xong."};
    public static String nothingToCollect = "Không có gì để thu hoạch.";
    public static String emptyListTitle = "Kho của bạn đang trống.";

    // Time left before the animals are grown: [0] none to show, [1] after hours, [2] after days
    public static String[] countdownTexts = {"Không có vật nuôi nào.", " giờ", " ngày "};

    // Resetting all plots
    public static String resetStarted = "Đang đặt lại...";
    /**
     * Shown after resetStarted once the reset run ends.
     */
    public static String resetDone = "Đã đặt lại xong.";

    // Auto-chat submenu
    public static String inputLabel = "Sửa nội dung";
    /**
     * scrollOnLabel and scrollOffLabel are a pair. Texts2.optionsTitle names the submenu they sit
     * in.
     */
    public static String scrollOnLabel = "Bật tự động gửi";
    public static String scrollOffLabel = "Tắt tự động gửi";
    public static String infoLabel = "Giới thiệu";
    /**
     * infoLabel and infoTitle hold the same text as two separate literals, so changing one leaves
     * the other as it is.
     */
    public static String infoTitle = "Giới thiệu";
    public static String infoText = "Trợ giúp chăm sóc nông trại tự động.";

    // Copy B's names, as its files write Texts.x
    public static String noSequenceItems = noItems;
    /**
     * Copy B's aliases. Each reads a field declared above it, so moving this block higher would
     * leave these names null.
     */
    public static String applyingItems = attackingStatus;
    public static String outOfCareItem = noSupplies;
    public static String itemsApplied = attackDone;
    public static String nothingToApply = attackNothing;
    public static String toggleTitle = optionsTitle;
    public static String harvesting = healingStatus;
    public static String notGrownText = healReady;
    public static String notHealthyText = healWaiting;
    public static String harvestedText = healCure;
    /**
     * Shares the dialogButtons array itself and does not copy it.
     */
    public static String[] harvestOptions = dialogButtons;
    public static String harvestCountPrefix = healedPrefix;
    public static String harvestCountSuffix = healedSuffix;
    public static String nothingHarvested = healNone;
    /**
     * The six locked names follow the error pieces one to one, in the same order, so joining them
     * in order gives the same notice.
     */
    public static String lockedIntro = errorStart;
    public static String lockedFeature = errorBusy;
    public static String lockedReason = errorMid;
    public static String lockedHint = errorOffline;
    public static String lockedContact = errorRetry;
    public static String lockedOutro = errorEnd;
    public static String caringProgress = batchStatus;
    public static String outOfTreatment = outOfHealing;
    public static String outOfClearing = outOfElixir;
    public static String notHungryText = unitNotReady;
    public static String fedText = unitHealing;
    public static String outOfFoodText = unitNoHealing;
    public static String noFoodForType = unitNoHealer;
    /**
     * Refers to the progressPrefix of Texts. The field of the same name in Texts2 is set from
     * treatProgressPrefix, which holds the same text.
     */
    public static String checkProgressPrefix = progressPrefix;
    public static String firstNeedDone = statusHealedUnit;
    public static String firstNeedMissing = statusNoHealer;
    public static String secondNeedDone = statusCured;
    public static String secondNeedMissing = statusNoCure;
    /**
     * Points to progressPrefix2, the tonic prefix, and not to the treatment prefix above.
     */
    public static String healProgressPrefix = progressPrefix2;
    public static String healedText = unitWounded;
    public static String outOfHealItem = outOfUnits;
    public static String careDone = batchDone;
    public static String nothingToCare = batchNothing;
    /**
     * Copy B's apply names map onto the sowing run's texts.
     */
    public static String applyingProgress = fillStatus;
    public static String outOfApplyItem = fillNoSlots;
    public static String applyDone = fillDone;
    public static String noPlotsReady = fillNothing;
    /**
     * The default lines are split by newline characters. With tips as declared, that gives three
     * lines.
     */
    public static String defaultTips = tips;
    public static String tipsStarted = tipsStatus;
    /**
     * The names cross over: linkLabel takes the text of commandTitle, and linkTitle takes the text
     * of commandLabel.
     */
    public static String linkLabel = commandTitle;
    public static String linkTitle = commandLabel;
}
