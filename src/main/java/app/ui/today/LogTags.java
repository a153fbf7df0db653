/*
 * Builds readable names for Today screen items through toString: the outer singleton prints Today
 * and most nested singletons prefix it, so CalendarItem prints Today: Calendar Item.
 */
package app.ui.today;

public final class LogTags {
  public static final LogTags INSTANCE = new LogTags();

  public final String toString() {
    return "Today";
  }

  public static final class CalendarItem {
    public static final CalendarItem INSTANCE = new CalendarItem();

    public final String toString() {
      // Concatenation calls LogTags.INSTANCE.toString(), so changing the outer name changes every
      // prefixed tag at once.
      return LogTags.INSTANCE + ": Calendar Item";
    }
  }

  public static final class ServiceRequestItem {
    public static final ServiceRequestItem INSTANCE = new ServiceRequestItem();

    public final String toString() {
      return LogTags.INSTANCE + ": My Service Request";
    }
  }


  public static final class NextExceptionItem {
    public static final NextExceptionItem INSTANCE = new NextExceptionItem();

    public final String toString() {
      return LogTags.INSTANCE + ": Next Exception";
    }

    public static final class TypeItem {
      public static final TypeItem INSTANCE = new TypeItem();

      public final String toString() {
        // Unlike its siblings it has no Today prefix, so it prints just Type.
        return "Type";
      }
    }
  }

  public static final class SeasonalLinkItem {
    public static final SeasonalLinkItem INSTANCE = new SeasonalLinkItem();

    public final String toString() {
      return LogTags.INSTANCE + ": Seasonal Link";
    }
  }

  public static final class TopBannerItem {
    public static final TopBannerItem INSTANCE = new TopBannerItem();

    public final String toString() {
      return LogTags.INSTANCE + ": Top Banner";
    }

    // known banner types pass through, anything else becomes "?"
    public static String sanitize(String type) {
      // Matching uses equals, so case matters: info passes, but Info, an empty string or null all
      // yield ?.
      return (((type) == null) || (!type.equals("maintenance") && !type.equals("emergency") && !type.equals("info") && !type.equals("other") && !type.equals("survey"))) ? "?" : (String) type;
    }
  }

  public static final class UpgradeBannerItem {
    public static final UpgradeBannerItem INSTANCE = new UpgradeBannerItem();

    public final String toString() {
      return LogTags.INSTANCE + ": Upgrade Banner";
    }
  }

  public static final class ViewCalendarItem {
    public static final ViewCalendarItem INSTANCE = new ViewCalendarItem();

    public final String toString() {
      return LogTags.INSTANCE + ": View Calendar";
    }
  }
}
