/*
 * Builds what a home-screen map widget draws: a RemoteViews whose layout depends on the widget
 * size, and ordered sets of Drawables that color regions and districts by their alarms. Four
 * static tables map region IDs and district IDs to a plain drawable and to a striped drawable, and
 * both collect methods read only from them. collectAllIcons puts plain icons for regions that no
 * alarm names first, then one tinted or striped icon per region-type alarm. collectAlarmIcons does
 * the same for every non-region alarm, pooling the active alarms of its whole district. Both
 * return LinkedHashSets, so callers receive the icons in the order they were added.
 */
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import kotlin.NoWhenBranchMatchedException;
import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider;
import com.stfalcon.ukrainealarm.map.features.widget.MediumMapWidgetProvider;
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GroupingKt;
import kotlin.collections.MapsKt;

import app.alarm.ActiveAlarm;
import app.alarm.Alarm;
import app.alarm.AlarmType;
import app.util.DateUtils;
import region.RegionType;
import app.widget.AbstractAlertWidgetProvider;

/**
 * Static holder only: the provider list and the four icon tables are built once when the class is
 * first loaded, and the methods below read them without writing to them.
 */
public final class MapWidgetKt {
    /**
     * Fixed order of large, medium, small; each element is one of the three concrete types that
     * createRemoteViews accepts without throwing.
     */
    public static final List<AbstractAlertWidgetProvider> widgetProviders;
    /**
     * Region ID to plain region drawable. A region missing here never gets an idle icon or a
     * tinted icon, and the iteration order of this map, as written below, sets the order of idle
     * icons in collectAllIcons.
     */
    public static final Map<Integer, Integer> regionIcons;
    /**
     * Same region keys as regionIcons, each pointing at the striped variant, used when
     * DateUtils.hasSingleAlarmType is false for a region-type alarm.
     */
    public static final Map<Integer, Integer> regionStripeIcons;
    /**
     * District ID to plain district drawable; keys run from 32 to 153 and never overlap the region
     * keys, which stop at 31 apart from 9999.
     */
    public static final Map<Integer, Integer> districtIcons;
    /**
     * Striped counterparts of districtIcons with the same 32 to 153 keys, chosen when a district's
     * pooled active alarms do not form exactly one group.
     */
    public static final Map<Integer, Integer> districtStripeIcons;

    static {
        Map mapOfPairs;
        Map mapOfPairs2;
        Map mapOfPairs3;
        Map mapOfPairs4;
        // Filled slot by slot so the list order is fixed: index 0 large, 1 medium, 2 small.
        AbstractAlertWidgetProvider[] providers = new AbstractAlertWidgetProvider[3];
        providers[0] = new LargeMapWidgetProvider();
        providers[1] = new MediumMapWidgetProvider();
        providers[2] = new SmallMapWidgetProvider();

        // Arrays.asList wraps the array in a fixed-size list backed by it: set works, but add and
        // remove throw UnsupportedOperationException.
        widgetProviders = Arrays.asList(providers);
        // mapOf with several pairs builds an insertion-ordered map, so iteration starts with key
        // 9999 and ends with key 31, exactly as written.
        mapOfPairs = MapsKt.mapOf(TuplesKt.to(9999, R.drawable.map_region_crimea), TuplesKt.to(3, R.drawable.map_region_khmelnytska), TuplesKt.to(4, R.drawable.map_region_vinnytska), TuplesKt.to(5, R.drawable.map_region_rivnenska), TuplesKt.to(8, R.drawable.map_region_volynska), TuplesKt.to(9, R.drawable.map_region_dnipropetrovska), TuplesKt.to(10, R.drawable.map_region_zhytomyrska), TuplesKt.to(11, R.drawable.map_region_zakarpatska), TuplesKt.to(12, R.drawable.map_region_zaporizka), TuplesKt.to(13, R.drawable.map_region_ivano_frankivska), TuplesKt.to(14, R.drawable.map_region_kyivska), TuplesKt.to(15, R.drawable.map_region_kirovohradska), TuplesKt.to(16, R.drawable.map_region_luhanska), TuplesKt.to(17, R.drawable.map_region_mykolaivska), TuplesKt.to(18, R.drawable.map_region_odeska), TuplesKt.to(19, R.drawable.map_region_poltavska), TuplesKt.to(20, R.drawable.map_region_sumska), TuplesKt.to(21, R.drawable.map_region_ternopilska), TuplesKt.to(22, R.drawable.map_region_kharkivska), TuplesKt.to(23, R.drawable.map_region_khersonska), TuplesKt.to(24, R.drawable.map_region_cherkaska), TuplesKt.to(25, R.drawable.map_region_chernihivska), TuplesKt.to(26, R.drawable.map_region_chernivetska), TuplesKt.to(27, R.drawable.map_region_lvivska), TuplesKt.to(28, R.drawable.map_region_donetska), TuplesKt.to(31, R.drawable.map_region_kyiv));
        regionIcons = mapOfPairs;
        mapOfPairs2 = MapsKt.mapOf(TuplesKt.to(9999, R.drawable.map_region_crimea_stripes), TuplesKt.to(3, R.drawable.map_region_khmelnytska_stripes), TuplesKt.to(4, R.drawable.map_region_vinnytska_stripes), TuplesKt.to(5, R.drawable.map_region_rivnenska_stripes), TuplesKt.to(8, R.drawable.map_region_volynska_stripes), TuplesKt.to(9, R.drawable.map_region_dnipropetrovska_stripes), TuplesKt.to(10, R.drawable.map_region_zhytomyrska_stripes), TuplesKt.to(11, R.drawable.map_region_zakarpatska_stripes), TuplesKt.to(12, R.drawable.map_region_zaporizka_stripes), TuplesKt.to(13, R.drawable.map_region_ivano_frankivska_stripes), TuplesKt.to(14, R.drawable.map_region_kyivska_stripes), TuplesKt.to(15, R.drawable.map_region_kirovohradska_stripes), TuplesKt.to(16, R.drawable.map_region_luhanska_stripes), TuplesKt.to(17, R.drawable.map_region_mykolaivska_stripes), TuplesKt.to(18, R.drawable.map_region_odeska_stripes), TuplesKt.to(19, R.drawable.map_region_poltavska_stripes), TuplesKt.to(20, R.drawable.map_region_sumska_stripes), TuplesKt.to(21, R.drawable.map_region_ternopilska_stripes), TuplesKt.to(22, R.drawable.map_region_kharkivska_stripes), TuplesKt.to(23, R.drawable.map_region_khersonska_stripes), TuplesKt.to(24, R.drawable.map_region_cherkaska_stripes), TuplesKt.to(25, R.drawable.map_region_chernihivska_stripes), TuplesKt.to(26, R.drawable.map_region_chernivetska_stripes), TuplesKt.to(27, R.drawable.map_region_lvivska_stripes), TuplesKt.to(28, R.drawable.map_region_donetska_stripes), TuplesKt.to(31, R.drawable.map_region_kyiv_stripes));
        regionStripeIcons = mapOfPairs2;
        // Each district ID maps to the drawable carrying the same number, from 32 to 153 with no
        // gaps.
        mapOfPairs3 = MapsKt.mapOf(TuplesKt.to(32, R.drawable.map_district_32), TuplesKt.to(33, R.drawable.map_district_33), TuplesKt.to(34, R.drawable.map_district_34), TuplesKt.to(35, R.drawable.map_district_35), TuplesKt.to(36, R.drawable.map_district_36), TuplesKt.to(37, R.drawable.map_district_37), TuplesKt.to(38, R.drawable.map_district_38), TuplesKt.to(39, R.drawable.map_district_39), TuplesKt.to(40, R.drawable.map_district_40), TuplesKt.to(41, R.drawable.map_district_41), TuplesKt.to(42, R.drawable.map_district_42), TuplesKt.to(43, R.drawable.map_district_43), TuplesKt.to(44, R.drawable.map_district_44), TuplesKt.to(45, R.drawable.map_district_45), TuplesKt.to(46, R.drawable.map_district_46), TuplesKt.to(47, R.drawable.map_district_47), TuplesKt.to(48, R.drawable.map_district_48), TuplesKt.to(49, R.drawable.map_district_49), TuplesKt.to(50, R.drawable.map_district_50), TuplesKt.to(51, R.drawable.map_district_51), TuplesKt.to(52, R.drawable.map_district_52), TuplesKt.to(53, R.drawable.map_district_53), TuplesKt.to(54, R.drawable.map_district_54), TuplesKt.to(55, R.drawable.map_district_55), TuplesKt.to(56, R.drawable.map_district_56), TuplesKt.to(57, R.drawable.map_district_57), TuplesKt.to(58, R.drawable.map_district_58), TuplesKt.to(59, R.drawable.map_district_59), TuplesKt.to(60, R.drawable.map_district_60), TuplesKt.to(61, R.drawable.map_district_61), TuplesKt.to(62, R.drawable.map_district_62), TuplesKt.to(63, R.drawable.map_district_63), TuplesKt.to(64, R.drawable.map_district_64), TuplesKt.to(65, R.drawable.map_district_65), TuplesKt.to(66, R.drawable.map_district_66), TuplesKt.to(67, R.drawable.map_district_67), TuplesKt.to(68, R.drawable.map_district_68), TuplesKt.to(69, R.drawable.map_district_69), TuplesKt.to(70, R.drawable.map_district_70), TuplesKt.to(71, R.drawable.map_district_71), TuplesKt.to(72, R.drawable.map_district_72), TuplesKt.to(73, R.drawable.map_district_73), TuplesKt.to(74, R.drawable.map_district_74), TuplesKt.to(75, R.drawable.map_district_75), TuplesKt.to(76, R.drawable.map_district_76), TuplesKt.to(77, R.drawable.map_district_77), TuplesKt.to(78, R.drawable.map_district_78), TuplesKt.to(79, R.drawable.map_district_79), TuplesKt.to(80, R.drawable.map_district_80), TuplesKt.to(81, R.drawable.map_district_81), TuplesKt.to(82, R.drawable.map_district_82), TuplesKt.to(83, R.drawable.map_district_83), TuplesKt.to(84, R.drawable.map_district_84), TuplesKt.to(85, R.drawable.map_district_85), TuplesKt.to(86, R.drawable.map_district_86), TuplesKt.to(87, R.drawable.map_district_87), TuplesKt.to(88, R.drawable.map_district_88), TuplesKt.to(89, R.drawable.map_district_89), TuplesKt.to(90, R.drawable.map_district_90), TuplesKt.to(91, R.drawable.map_district_91), TuplesKt.to(92, R.drawable.map_district_92), TuplesKt.to(93, R.drawable.map_district_93), TuplesKt.to(94, R.drawable.map_district_94), TuplesKt.to(95, R.drawable.map_district_95), TuplesKt.to(96, R.drawable.map_district_96), TuplesKt.to(97, R.drawable.map_district_97), TuplesKt.to(98, R.drawable.map_district_98), TuplesKt.to(99, R.drawable.map_district_99), TuplesKt.to(100, R.drawable.map_district_100), TuplesKt.to(101, R.drawable.map_district_101), TuplesKt.to(102, R.drawable.map_district_102), TuplesKt.to(103, R.drawable.map_district_103), TuplesKt.to(104, R.drawable.map_district_104), TuplesKt.to(105, R.drawable.map_district_105), TuplesKt.to(106, R.drawable.map_district_106), TuplesKt.to(107, R.drawable.map_district_107), TuplesKt.to(108, R.drawable.map_district_108), TuplesKt.to(109, R.drawable.map_district_109), TuplesKt.to(110, R.drawable.map_district_110), TuplesKt.to(111, R.drawable.map_district_111), TuplesKt.to(112, R.drawable.map_district_112), TuplesKt.to(113, R.drawable.map_district_113), TuplesKt.to(114, R.drawable.map_district_114), TuplesKt.to(115, R.drawable.map_district_115), TuplesKt.to(116, R.drawable.map_district_116), TuplesKt.to(117, R.drawable.map_district_117), TuplesKt.to(118, R.drawable.map_district_118), TuplesKt.to(119, R.drawable.map_district_119), TuplesKt.to(120, R.drawable.map_district_120), TuplesKt.to(121, R.drawable.map_district_121), TuplesKt.to(122, R.drawable.map_district_122), TuplesKt.to(123, R.drawable.map_district_123), TuplesKt.to(124, R.drawable.map_district_124), TuplesKt.to(125, R.drawable.map_district_125), TuplesKt.to(126, R.drawable.map_district_126), TuplesKt.to(127, R.drawable.map_district_127), TuplesKt.to(128, R.drawable.map_district_128), TuplesKt.to(129, R.drawable.map_district_129), TuplesKt.to(130, R.drawable.map_district_130), TuplesKt.to(131, R.drawable.map_district_131), TuplesKt.to(132, R.drawable.map_district_132), TuplesKt.to(133, R.drawable.map_district_133), TuplesKt.to(134, R.drawable.map_district_134), TuplesKt.to(135, R.drawable.map_district_135), TuplesKt.to(136, R.drawable.map_district_136), TuplesKt.to(137, R.drawable.map_district_137), TuplesKt.to(138, R.drawable.map_district_138), TuplesKt.to(139, R.drawable.map_district_139), TuplesKt.to(140, R.drawable.map_district_140), TuplesKt.to(141, R.drawable.map_district_141), TuplesKt.to(142, R.drawable.map_district_142), TuplesKt.to(143, R.drawable.map_district_143), TuplesKt.to(144, R.drawable.map_district_144), TuplesKt.to(145, R.drawable.map_district_145), TuplesKt.to(146, R.drawable.map_district_146), TuplesKt.to(147, R.drawable.map_district_147), TuplesKt.to(148, R.drawable.map_district_148), TuplesKt.to(149, R.drawable.map_district_149), TuplesKt.to(150, R.drawable.map_district_150), TuplesKt.to(151, R.drawable.map_district_151), TuplesKt.to(152, R.drawable.map_district_152), TuplesKt.to(153, R.drawable.map_district_153));
        districtIcons = mapOfPairs3;
        mapOfPairs4 = MapsKt.mapOf(TuplesKt.to(32, R.drawable.map_district_32_stripes), TuplesKt.to(33, R.drawable.map_district_33_stripes), TuplesKt.to(34, R.drawable.map_district_34_stripes), TuplesKt.to(35, R.drawable.map_district_35_stripes), TuplesKt.to(36, R.drawable.map_district_36_stripes), TuplesKt.to(37, R.drawable.map_district_37_stripes), TuplesKt.to(38, R.drawable.map_district_38_stripes), TuplesKt.to(39, R.drawable.map_district_39_stripes), TuplesKt.to(40, R.drawable.map_district_40_stripes), TuplesKt.to(41, R.drawable.map_district_41_stripes), TuplesKt.to(42, R.drawable.map_district_42_stripes), TuplesKt.to(43, R.drawable.map_district_43_stripes), TuplesKt.to(44, R.drawable.map_district_44_stripes), TuplesKt.to(45, R.drawable.map_district_45_stripes), TuplesKt.to(46, R.drawable.map_district_46_stripes), TuplesKt.to(47, R.drawable.map_district_47_stripes), TuplesKt.to(48, R.drawable.map_district_48_stripes), TuplesKt.to(49, R.drawable.map_district_49_stripes), TuplesKt.to(50, R.drawable.map_district_50_stripes), TuplesKt.to(51, R.drawable.map_district_51_stripes), TuplesKt.to(52, R.drawable.map_district_52_stripes), TuplesKt.to(53, R.drawable.map_district_53_stripes), TuplesKt.to(54, R.drawable.map_district_54_stripes), TuplesKt.to(55, R.drawable.map_district_55_stripes), TuplesKt.to(56, R.drawable.map_district_56_stripes), TuplesKt.to(57, R.drawable.map_district_57_stripes), TuplesKt.to(58, R.drawable.map_district_58_stripes), TuplesKt.to(59, R.drawable.map_district_59_stripes), TuplesKt.to(60, R.drawable.map_district_60_stripes), TuplesKt.to(61, R.drawable.map_district_61_stripes), TuplesKt.to(62, R.drawable.map_district_62_stripes), TuplesKt.to(63, R.drawable.map_district_63_stripes), TuplesKt.to(64, R.drawable.map_district_64_stripes), TuplesKt.to(65, R.drawable.map_district_65_stripes), TuplesKt.to(66, R.drawable.map_district_66_stripes), TuplesKt.to(67, R.drawable.map_district_67_stripes), TuplesKt.to(68, R.drawable.map_district_68_stripes), TuplesKt.to(69, R.drawable.map_district_69_stripes), TuplesKt.to(70, R.drawable.map_district_70_stripes), TuplesKt.to(71, R.drawable.map_district_71_stripes), TuplesKt.to(72, R.drawable.map_district_72_stripes), TuplesKt.to(73, R.drawable.map_district_73_stripes), TuplesKt.to(74, R.drawable.map_district_74_stripes), TuplesKt.to(75, R.drawable.map_district_75_stripes), TuplesKt.to(76, R.drawable.map_district_76_stripes), TuplesKt.to(77, R.drawable.map_district_77_stripes), TuplesKt.to(78, R.drawable.map_district_78_stripes), TuplesKt.to(79, R.drawable.map_district_79_stripes), TuplesKt.to(80, R.drawable.map_district_80_stripes), TuplesKt.to(81, R.drawable.map_district_81_stripes), TuplesKt.to(82, R.drawable.map_district_82_stripes), TuplesKt.to(83, R.drawable.map_district_83_stripes), TuplesKt.to(84, R.drawable.map_district_84_stripes), TuplesKt.to(85, R.drawable.map_district_85_stripes), TuplesKt.to(86, R.drawable.map_district_86_stripes), TuplesKt.to(87, R.drawable.map_district_87_stripes), TuplesKt.to(88, R.drawable.map_district_88_stripes), TuplesKt.to(89, R.drawable.map_district_89_stripes), TuplesKt.to(90, R.drawable.map_district_90_stripes), TuplesKt.to(91, R.drawable.map_district_91_stripes), TuplesKt.to(92, R.drawable.map_district_92_stripes), TuplesKt.to(93, R.drawable.map_district_93_stripes), TuplesKt.to(94, R.drawable.map_district_94_stripes), TuplesKt.to(95, R.drawable.map_district_95_stripes), TuplesKt.to(96, R.drawable.map_district_96_stripes), TuplesKt.to(97, R.drawable.map_district_97_stripes), TuplesKt.to(98, R.drawable.map_district_98_stripes), TuplesKt.to(99, R.drawable.map_district_99_stripes), TuplesKt.to(100, R.drawable.map_district_100_stripes), TuplesKt.to(101, R.drawable.map_district_101_stripes), TuplesKt.to(102, R.drawable.map_district_102_stripes), TuplesKt.to(103, R.drawable.map_district_103_stripes), TuplesKt.to(104, R.drawable.map_district_104_stripes), TuplesKt.to(105, R.drawable.map_district_105_stripes), TuplesKt.to(106, R.drawable.map_district_106_stripes), TuplesKt.to(107, R.drawable.map_district_107_stripes), TuplesKt.to(108, R.drawable.map_district_108_stripes), TuplesKt.to(109, R.drawable.map_district_109_stripes), TuplesKt.to(110, R.drawable.map_district_110_stripes), TuplesKt.to(111, R.drawable.map_district_111_stripes), TuplesKt.to(112, R.drawable.map_district_112_stripes), TuplesKt.to(113, R.drawable.map_district_113_stripes), TuplesKt.to(114, R.drawable.map_district_114_stripes), TuplesKt.to(115, R.drawable.map_district_115_stripes), TuplesKt.to(116, R.drawable.map_district_116_stripes), TuplesKt.to(117, R.drawable.map_district_117_stripes), TuplesKt.to(118, R.drawable.map_district_118_stripes), TuplesKt.to(119, R.drawable.map_district_119_stripes), TuplesKt.to(120, R.drawable.map_district_120_stripes), TuplesKt.to(121, R.drawable.map_district_121_stripes), TuplesKt.to(122, R.drawable.map_district_122_stripes), TuplesKt.to(123, R.drawable.map_district_123_stripes), TuplesKt.to(124, R.drawable.map_district_124_stripes), TuplesKt.to(125, R.drawable.map_district_125_stripes), TuplesKt.to(126, R.drawable.map_district_126_stripes), TuplesKt.to(127, R.drawable.map_district_127_stripes), TuplesKt.to(128, R.drawable.map_district_128_stripes), TuplesKt.to(129, R.drawable.map_district_129_stripes), TuplesKt.to(130, R.drawable.map_district_130_stripes), TuplesKt.to(131, R.drawable.map_district_131_stripes), TuplesKt.to(132, R.drawable.map_district_132_stripes), TuplesKt.to(133, R.drawable.map_district_133_stripes), TuplesKt.to(134, R.drawable.map_district_134_stripes), TuplesKt.to(135, R.drawable.map_district_135_stripes), TuplesKt.to(136, R.drawable.map_district_136_stripes), TuplesKt.to(137, R.drawable.map_district_137_stripes), TuplesKt.to(138, R.drawable.map_district_138_stripes), TuplesKt.to(139, R.drawable.map_district_139_stripes), TuplesKt.to(140, R.drawable.map_district_140_stripes), TuplesKt.to(141, R.drawable.map_district_141_stripes), TuplesKt.to(142, R.drawable.map_district_142_stripes), TuplesKt.to(143, R.drawable.map_district_143_stripes), TuplesKt.to(144, R.drawable.map_district_144_stripes), TuplesKt.to(145, R.drawable.map_district_145_stripes), TuplesKt.to(146, R.drawable.map_district_146_stripes), TuplesKt.to(147, R.drawable.map_district_147_stripes), TuplesKt.to(148, R.drawable.map_district_148_stripes), TuplesKt.to(149, R.drawable.map_district_149_stripes), TuplesKt.to(150, R.drawable.map_district_150_stripes), TuplesKt.to(151, R.drawable.map_district_151_stripes), TuplesKt.to(152, R.drawable.map_district_152_stripes), TuplesKt.to(153, R.drawable.map_district_153_stripes));
        districtStripeIcons = mapOfPairs4;
    }

    /**
     * Picks the layout from the provider's concrete class, testing small, then medium, then large;
     * any other subclass throws NoWhenBranchMatchedException instead of falling back to a default
     * layout.
     */
    public static final RemoteViews createRemoteViews(AbstractAlertWidgetProvider abstractAlertWidgetProvider, Context context) {
        int layoutId;
        if (abstractAlertWidgetProvider instanceof SmallMapWidgetProvider) {
            layoutId = R.layout.map_widget_provider_layout_small;
        } else if (abstractAlertWidgetProvider instanceof MediumMapWidgetProvider) {
            layoutId = R.layout.map_widget_provider_layout_medium;
        } else if (abstractAlertWidgetProvider instanceof LargeMapWidgetProvider) {
            layoutId = R.layout.map_widget_provider_layout_large;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The package name taken from the given context tells RemoteViews which package's
        // resources hold the layout id.
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    /**
     * Returns icons for every alarm whose regionType is not REGION, in list order. For each such
     * alarm it pools the active alarms of all alarms in the list sharing its district ID, counts
     * them by key, and adds either a tinted plain district icon when there is exactly one group or
     * the district's striped icon otherwise. Districts missing from the icon tables add nothing,
     * so an empty list, or one holding only region-type alarms, returns an empty set.
     */
    public static final LinkedHashSet collectAlarmIcons(List<Alarm> list, Context context) {
        LinkedHashSet icons = new LinkedHashSet();
        List districtAlarms = new ArrayList();
        for (Object item : list) {
            // Anything other than RegionType.REGION counts as a district alarm here, a null
            // regionType included.
            if ((((Alarm) item).regionType != RegionType.REGION ? 1 : 0) != 0) {
                districtAlarms.add(item);
            }
        }
        // Example: district-type alarms A and B in district 40 and C in district 41; A and B each
        // pool the active alarms of both A and B, while C pools only its own, so district 40 is
        // handled twice.
        for (Alarm alarm : (List<Alarm>) districtAlarms) {
            // The grouping spans the whole list, region-type alarms included, and is rebuilt on
            // every pass; it depends only on the list, so each pass produces the same map.
            Map alarmsByDistrict = new LinkedHashMap();
            for (Object item : list) {
                Integer districtKey = ((Alarm) item).districtId;
                Object group = alarmsByDistrict.get(districtKey);
                if (group == null) {
                    group = new ArrayList();
                    alarmsByDistrict.put(districtKey, group);
                }
                ((List) group).add(item);
            }
            List activeAlarms = new ArrayList();
            // getValue throws when a key is missing, but the current alarm came from this same
            // list, so its district group always exists and holds at least that alarm.
            for (Alarm districtAlarm : (List<Alarm>) MapsKt.getValue(alarmsByDistrict, alarm.districtId)) {
                List alarmActiveAlarms = districtAlarm.activeAlarms;
                // A null activeAlarms list counts as empty, so such an alarm adds nothing to the
                // pool but still belongs to the district.
                if (alarmActiveAlarms == null) {
                    alarmActiveAlarms = CollectionsKt.emptyList();
                }
                activeAlarms.addAll(alarmActiveAlarms);
            }
            // One alarm type in the district gets a tinted icon, several get the striped one
            boolean singleType = GroupingKt.eachCount(new AlarmsKeyFunction(activeAlarms)).size() == 1;
            int districtId = alarm.districtId;
            Set districtIconSet;
            if (singleType) {
                districtIconSet = new LinkedHashSet();
                // Only the first pooled alarm supplies the type, and so the tint colour; with a
                // single group the rest of the pool shares that key.
                ActiveAlarm activeAlarm = (ActiveAlarm) CollectionsKt.firstOrNull(activeAlarms);
                // containsKey guards getValue, which would throw for an unmapped district ID; an
                // unmapped district simply adds no icon.
                if (districtIcons.containsKey(districtId)) {
                    Drawable drawable = AppCompatResources.getDrawable(context, ((Number) MapsKt.getValue(districtIcons, districtId)).intValue());
                    if (drawable != null) {
                    } else {
                        drawable = null;
                    }
                    AlarmType alarmType;
                    if (activeAlarm != null) {
                        alarmType = activeAlarm.alarmType;
                    } else {
                        alarmType = null;
                    }
                    // When the drawable can't be loaded or no alarm type is found, the district
                    // adds nothing at all rather than an untinted plain icon.
                    if (!(drawable == null || alarmType == null)) {
                        // The colour resource comes from the alarm type, so every alarm type must
                        // map to a colour in DateUtils.
                        // Tinted on its own copy of the resource's state, so that the plain layer drawn
                        // from the same resource later stays plain.
                        drawable = drawable.mutate();
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, DateUtils.getAlarmTypeColorRes(alarmType)));
                        districtIconSet.add(drawable);
                    }
                }
            } else {
                districtIconSet = new LinkedHashSet();
                // Same guard as the tinted path; the striped drawable is added as loaded, with no
                // tint applied.
                if (districtStripeIcons.containsKey(districtId)) {
                    districtIconSet.add(AppCompatResources.getDrawable(context, ((Number) MapsKt.getValue(districtStripeIcons, districtId)).intValue()));
                }
            }
            // Icons accumulate in district-alarm order, and the set only drops an icon that is
            // equal to one already present.
            icons.addAll(districtIconSet);
        }
        return icons;
    }

    /**
     * Returns region layers in two runs: first a plain icon for each region in regionIcons that no
     * alarm in the list names by regionId, then, for each region-type alarm in list order, a
     * tinted plain icon or the striped icon. Example: with one district-type alarm whose regionId
     * is 14, region 14 drops out of the idle icons and, since that alarm is not region-type, gets
     * no region icon here at all. With an empty list the result is the plain icon of every region,
     * in table order.
     */
    public static final LinkedHashSet collectAllIcons(List<Alarm> list, Context context) {
        LinkedHashSet icons = new LinkedHashSet();
        LinkedHashSet idleIcons = new LinkedHashSet();
        // Regions without any alarm in the list keep their plain icon
        Map idleRegions = new LinkedHashMap();
        Iterator<Map.Entry<Integer, Integer>> entryIterator = regionIcons.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = entryIterator.next();
            // Matching uses regionId on every alarm in the list, district-type alarms included,
            // not just region-type ones.
            int regionId = ((Number) entry.getKey()).intValue();
            boolean hasAlarm = false;
            // The scan stops at the first match; an empty list skips it and leaves every region
            // idle.
            if (!list.isEmpty()) {
                Iterator<Alarm> alarmIterator = list.iterator();
                while (alarmIterator.hasNext()) {
                    if (alarmIterator.next().regionId == regionId) {
                        hasAlarm = true;
                        break;
                    }
                }
            }
            if (!hasAlarm) {
                idleRegions.put(entry.getKey(), entry.getValue());
            }
        }
        // The values are drawable resource IDs, read as Numbers, in regionIcons order.
        Iterable<Number> iconIds = idleRegions.values();
        // collectionSizeOrDefault returns the real size for a collection, so the list is presized
        // to the number of idle regions; 10 applies only to iterables that are not collections.
        List drawables = new ArrayList(CollectionsKt.collectionSizeOrDefault(iconIds, 10));
        for (Number iconId : iconIds) {
            drawables.add(AppCompatResources.getDrawable(context, iconId.intValue()));
        }
        idleIcons.addAll(drawables);
        // Idle icons go in before any alarm icon, so they come first in the returned order.
        icons.addAll(idleIcons);
        List regionAlarms = new ArrayList();
        for (Object item : list) {
            // Only region-type alarms add a coloured region icon; district-type alarms only
            // removed their region from the idle icons above.
            if ((((Alarm) item).regionType == RegionType.REGION ? 1 : 0) != 0) {
                regionAlarms.add(item);
            }
        }
        for (Alarm alarm : (List<Alarm>) regionAlarms) {
            Set regionIconSet;
            // The single-type test is left to DateUtils and looks at this alarm alone, unlike the
            // district path, which pools every alarm of the district before counting.
            boolean singleType = DateUtils.hasSingleAlarmType(alarm);
            int regionId = alarm.regionId;
            if (!singleType) {
                regionIconSet = new LinkedHashSet();
                // An unmapped regionId adds nothing; containsKey keeps getValue from throwing
                // NoSuchElementException.
                if (regionStripeIcons.containsKey(regionId)) {
                    regionIconSet.add(AppCompatResources.getDrawable(context, ((Number) MapsKt.getValue(regionStripeIcons, regionId)).intValue()));
                }
            } else {
                regionIconSet = new LinkedHashSet();
                if (regionIcons.containsKey(regionId)) {
                    Drawable drawable = AppCompatResources.getDrawable(context, ((Number) MapsKt.getValue(regionIcons, regionId)).intValue());
                    AlarmType alarmType;
                    if (drawable != null) {
                    } else {
                        drawable = null;
                    }
                    // A null or empty activeAlarms list leaves alarmType null, so nothing is added
                    // on this path for that alarm.
                    List<ActiveAlarm> activeAlarms = alarm.activeAlarms;
                    ActiveAlarm activeAlarm;
                    if (activeAlarms != null) {
                        activeAlarm = (ActiveAlarm) CollectionsKt.firstOrNull(activeAlarms);
                    } else {
                        activeAlarm = null;
                    }
                    if (activeAlarm != null) {
                        alarmType = activeAlarm.alarmType;
                    } else {
                        alarmType = null;
                    }
                    if (!(drawable == null || alarmType == null)) {
                        // Same colour rule as for districts: the alarm type picks the colour
                        // resource.
                        // Tinted on its own copy of the resource's state, so that the plain layer drawn
                        // from the same resource later stays plain.
                        drawable = drawable.mutate();
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, DateUtils.getAlarmTypeColorRes(alarmType)));
                        regionIconSet.add(drawable);
                    }
                }
            }
            // Two region-type alarms for the same region each add their own icon unless the set
            // finds the drawables equal.
            icons.addAll(regionIconSet);
        }
        // Final order: plain idle region icons in table order, then alarm icons in list order.
        return icons;
    }
}
