package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.google.android.gms.internal.measurement.a8_2;
import com.stfalcon.ukrainealarm.map.R;
import com.stfalcon.ukrainealarm.map.features.widget.LargeMapWidgetProvider;
import com.stfalcon.ukrainealarm.map.features.widget.MediumMapWidgetProvider;
import com.stfalcon.ukrainealarm.map.features.widget.SmallMapWidgetProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.alarm.ActiveAlarm;
import app.alarm.Alarm;
import app.alarm.AlarmType;
import app.helpers.DateUtils;
import app.region.RegionType;
import app.widget.AbstractAlertWidgetProvider;

/**
 * Shared lookups for the map widgets: the three widget providers, and tables from a region or
 * district id to its plain or striped drawable. The id tables are built once, in the static block
 * below.
 */
public final class MapWidgetKt {
    public static final List<AbstractAlertWidgetProvider> widgetProviders;
    public static final Map<Integer, Integer> regionIcons;
    public static final Map<Integer, Integer> regionStripeIcons;
    public static final Map<Integer, Integer> districtIcons;
    public static final Map<Integer, Integer> districtStripeIcons;

    static {
        Map mapOfPairs;
        Map mapOfPairs2;
        Map mapOfPairs3;
        Map mapOfPairs4;
        // The providers are listed in the order Large, Medium, Small.
        AbstractAlertWidgetProvider[] providers = new AbstractAlertWidgetProvider[3];
        providers[0] = new LargeMapWidgetProvider();
        providers[1] = new MediumMapWidgetProvider();
        providers[2] = new SmallMapWidgetProvider();

        widgetProviders = a8.e_2.B(providers);
        // Keys are region ids, and each is used as given. That is 26 entries: 9999, 3, 4, 5, 8, 9
        // to 28, and 31. regionStripeIcons must keep exactly the same key set. A region missing
        // from one table gets no icon at all in that branch of collectAllIcons, and nothing
        // reports it.
        mapOfPairs = p7.r_2.l0(n2.a.U(9999, R.drawable.map_region_crimea), n2.a.U(3, R.drawable.map_region_khmelnytska), n2.a.U(4, R.drawable.map_region_vinnytska), n2.a.U(5, R.drawable.map_region_rivnenska), n2.a.U(8, R.drawable.map_region_volynska), n2.a.U(9, R.drawable.map_region_dnipropetrovska), n2.a.U(10, R.drawable.map_region_zhytomyrska), n2.a.U(11, R.drawable.map_region_zakarpatska), n2.a.U(12, R.drawable.map_region_zaporizka), n2.a.U(13, R.drawable.map_region_ivano_frankivska), n2.a.U(14, R.drawable.map_region_kyivska), n2.a.U(15, R.drawable.map_region_kirovohradska), n2.a.U(16, R.drawable.map_region_luhanska), n2.a.U(17, R.drawable.map_region_mykolaivska), n2.a.U(18, R.drawable.map_region_odeska), n2.a.U(19, R.drawable.map_region_poltavska), n2.a.U(20, R.drawable.map_region_sumska), n2.a.U(21, R.drawable.map_region_ternopilska), n2.a.U(22, R.drawable.map_region_kharkivska), n2.a.U(23, R.drawable.map_region_khersonska), n2.a.U(24, R.drawable.map_region_cherkaska), n2.a.U(25, R.drawable.map_region_chernihivska), n2.a.U(26, R.drawable.map_region_chernivetska), n2.a.U(27, R.drawable.map_region_lvivska), n2.a.U(28, R.drawable.map_region_donetska), n2.a.U(31, R.drawable.map_region_kyiv));
        regionIcons = mapOfPairs;
        mapOfPairs2 = p7.r_2.l0(n2.a.U(9999, R.drawable.map_region_crimea_stripes), n2.a.U(3, R.drawable.map_region_khmelnytska_stripes), n2.a.U(4, R.drawable.map_region_vinnytska_stripes), n2.a.U(5, R.drawable.map_region_rivnenska_stripes), n2.a.U(8, R.drawable.map_region_volynska_stripes), n2.a.U(9, R.drawable.map_region_dnipropetrovska_stripes), n2.a.U(10, R.drawable.map_region_zhytomyrska_stripes), n2.a.U(11, R.drawable.map_region_zakarpatska_stripes), n2.a.U(12, R.drawable.map_region_zaporizka_stripes), n2.a.U(13, R.drawable.map_region_ivano_frankivska_stripes), n2.a.U(14, R.drawable.map_region_kyivska_stripes), n2.a.U(15, R.drawable.map_region_kirovohradska_stripes), n2.a.U(16, R.drawable.map_region_luhanska_stripes), n2.a.U(17, R.drawable.map_region_mykolaivska_stripes), n2.a.U(18, R.drawable.map_region_odeska_stripes), n2.a.U(19, R.drawable.map_region_poltavska_stripes), n2.a.U(20, R.drawable.map_region_sumska_stripes), n2.a.U(21, R.drawable.map_region_ternopilska_stripes), n2.a.U(22, R.drawable.map_region_kharkivska_stripes), n2.a.U(23, R.drawable.map_region_khersonska_stripes), n2.a.U(24, R.drawable.map_region_cherkaska_stripes), n2.a.U(25, R.drawable.map_region_chernihivska_stripes), n2.a.U(26, R.drawable.map_region_chernivetska_stripes), n2.a.U(27, R.drawable.map_region_lvivska_stripes), n2.a.U(28, R.drawable.map_region_donetska_stripes), n2.a.U(31, R.drawable.map_region_kyiv_stripes));
        regionStripeIcons = mapOfPairs2;
        // Keys run from 32 to 153, which is 122 districts, with no gaps. They do not overlap the
        // region keys. districtStripeIcons must keep the same keys, or a district silently drops
        // out of collectAlarmIcons.
        mapOfPairs3 = p7.r_2.l0(n2.a.U(32, R.drawable.map_district_32), n2.a.U(33, R.drawable.map_district_33), n2.a.U(34, R.drawable.map_district_34), n2.a.U(35, R.drawable.map_district_35), n2.a.U(36, R.drawable.map_district_36), n2.a.U(37, R.drawable.map_district_37), n2.a.U(38, R.drawable.map_district_38), n2.a.U(39, R.drawable.map_district_39), n2.a.U(40, R.drawable.map_district_40), n2.a.U(41, R.drawable.map_district_41), n2.a.U(42, R.drawable.map_district_42), n2.a.U(43, R.drawable.map_district_43), n2.a.U(44, R.drawable.map_district_44), n2.a.U(45, R.drawable.map_district_45), n2.a.U(46, R.drawable.map_district_46), n2.a.U(47, R.drawable.map_district_47), n2.a.U(48, R.drawable.map_district_48), n2.a.U(49, R.drawable.map_district_49), n2.a.U(50, R.drawable.map_district_50), n2.a.U(51, R.drawable.map_district_51), n2.a.U(52, R.drawable.map_district_52), n2.a.U(53, R.drawable.map_district_53), n2.a.U(54, R.drawable.map_district_54), n2.a.U(55, R.drawable.map_district_55), n2.a.U(56, R.drawable.map_district_56), n2.a.U(57, R.drawable.map_district_57), n2.a.U(58, R.drawable.map_district_58), n2.a.U(59, R.drawable.map_district_59), n2.a.U(60, R.drawable.map_district_60), n2.a.U(61, R.drawable.map_district_61), n2.a.U(62, R.drawable.map_district_62), n2.a.U(63, R.drawable.map_district_63), n2.a.U(64, R.drawable.map_district_64), n2.a.U(65, R.drawable.map_district_65), n2.a.U(66, R.drawable.map_district_66), n2.a.U(67, R.drawable.map_district_67), n2.a.U(68, R.drawable.map_district_68), n2.a.U(69, R.drawable.map_district_69), n2.a.U(70, R.drawable.map_district_70), n2.a.U(71, R.drawable.map_district_71), n2.a.U(72, R.drawable.map_district_72), n2.a.U(73, R.drawable.map_district_73), n2.a.U(74, R.drawable.map_district_74), n2.a.U(75, R.drawable.map_district_75), n2.a.U(76, R.drawable.map_district_76), n2.a.U(77, R.drawable.map_district_77), n2.a.U(78, R.drawable.map_district_78), n2.a.U(79, R.drawable.map_district_79), n2.a.U(80, R.drawable.map_district_80), n2.a.U(81, R.drawable.map_district_81), n2.a.U(82, R.drawable.map_district_82), n2.a.U(83, R.drawable.map_district_83), n2.a.U(84, R.drawable.map_district_84), n2.a.U(85, R.drawable.map_district_85), n2.a.U(86, R.drawable.map_district_86), n2.a.U(87, R.drawable.map_district_87), n2.a.U(88, R.drawable.map_district_88), n2.a.U(89, R.drawable.map_district_89), n2.a.U(90, R.drawable.map_district_90), n2.a.U(91, R.drawable.map_district_91), n2.a.U(92, R.drawable.map_district_92), n2.a.U(93, R.drawable.map_district_93), n2.a.U(94, R.drawable.map_district_94), n2.a.U(95, R.drawable.map_district_95), n2.a.U(96, R.drawable.map_district_96), n2.a.U(97, R.drawable.map_district_97), n2.a.U(98, R.drawable.map_district_98), n2.a.U(99, R.drawable.map_district_99), n2.a.U(100, R.drawable.map_district_100), n2.a.U(101, R.drawable.map_district_101), n2.a.U(102, R.drawable.map_district_102), n2.a.U(103, R.drawable.map_district_103), n2.a.U(104, R.drawable.map_district_104), n2.a.U(105, R.drawable.map_district_105), n2.a.U(106, R.drawable.map_district_106), n2.a.U(107, R.drawable.map_district_107), n2.a.U(108, R.drawable.map_district_108), n2.a.U(109, R.drawable.map_district_109), n2.a.U(110, R.drawable.map_district_110), n2.a.U(111, R.drawable.map_district_111), n2.a.U(112, R.drawable.map_district_112), n2.a.U(113, R.drawable.map_district_113), n2.a.U(114, R.drawable.map_district_114), n2.a.U(115, R.drawable.map_district_115), n2.a.U(116, R.drawable.map_district_116), n2.a.U(117, R.drawable.map_district_117), n2.a.U(118, R.drawable.map_district_118), n2.a.U(119, R.drawable.map_district_119), n2.a.U(120, R.drawable.map_district_120), n2.a.U(121, R.drawable.map_district_121), n2.a.U(122, R.drawable.map_district_122), n2.a.U(123, R.drawable.map_district_123), n2.a.U(124, R.drawable.map_district_124), n2.a.U(125, R.drawable.map_district_125), n2.a.U(126, R.drawable.map_district_126), n2.a.U(127, R.drawable.map_district_127), n2.a.U(128, R.drawable.map_district_128), n2.a.U(129, R.drawable.map_district_129), n2.a.U(130, R.drawable.map_district_130), n2.a.U(131, R.drawable.map_district_131), n2.a.U(132, R.drawable.map_district_132), n2.a.U(133, R.drawable.map_district_133), n2.a.U(134, R.drawable.map_district_134), n2.a.U(135, R.drawable.map_district_135), n2.a.U(136, R.drawable.map_district_136), n2.a.U(137, R.drawable.map_district_137), n2.a.U(138, R.drawable.map_district_138), n2.a.U(139, R.drawable.map_district_139), n2.a.U(140, R.drawable.map_district_140), n2.a.U(141, R.drawable.map_district_141), n2.a.U(142, R.drawable.map_district_142), n2.a.U(143, R.drawable.map_district_143), n2.a.U(144, R.drawable.map_district_144), n2.a.U(145, R.drawable.map_district_145), n2.a.U(146, R.drawable.map_district_146), n2.a.U(147, R.drawable.map_district_147), n2.a.U(148, R.drawable.map_district_148), n2.a.U(149, R.drawable.map_district_149), n2.a.U(150, R.drawable.map_district_150), n2.a.U(151, R.drawable.map_district_151), n2.a.U(152, R.drawable.map_district_152), n2.a.U(153, R.drawable.map_district_153));
        districtIcons = mapOfPairs3;
        mapOfPairs4 = p7.r_2.l0(n2.a.U(32, R.drawable.map_district_32_stripes), n2.a.U(33, R.drawable.map_district_33_stripes), n2.a.U(34, R.drawable.map_district_34_stripes), n2.a.U(35, R.drawable.map_district_35_stripes), n2.a.U(36, R.drawable.map_district_36_stripes), n2.a.U(37, R.drawable.map_district_37_stripes), n2.a.U(38, R.drawable.map_district_38_stripes), n2.a.U(39, R.drawable.map_district_39_stripes), n2.a.U(40, R.drawable.map_district_40_stripes), n2.a.U(41, R.drawable.map_district_41_stripes), n2.a.U(42, R.drawable.map_district_42_stripes), n2.a.U(43, R.drawable.map_district_43_stripes), n2.a.U(44, R.drawable.map_district_44_stripes), n2.a.U(45, R.drawable.map_district_45_stripes), n2.a.U(46, R.drawable.map_district_46_stripes), n2.a.U(47, R.drawable.map_district_47_stripes), n2.a.U(48, R.drawable.map_district_48_stripes), n2.a.U(49, R.drawable.map_district_49_stripes), n2.a.U(50, R.drawable.map_district_50_stripes), n2.a.U(51, R.drawable.map_district_51_stripes), n2.a.U(52, R.drawable.map_district_52_stripes), n2.a.U(53, R.drawable.map_district_53_stripes), n2.a.U(54, R.drawable.map_district_54_stripes), n2.a.U(55, R.drawable.map_district_55_stripes), n2.a.U(56, R.drawable.map_district_56_stripes), n2.a.U(57, R.drawable.map_district_57_stripes), n2.a.U(58, R.drawable.map_district_58_stripes), n2.a.U(59, R.drawable.map_district_59_stripes), n2.a.U(60, R.drawable.map_district_60_stripes), n2.a.U(61, R.drawable.map_district_61_stripes), n2.a.U(62, R.drawable.map_district_62_stripes), n2.a.U(63, R.drawable.map_district_63_stripes), n2.a.U(64, R.drawable.map_district_64_stripes), n2.a.U(65, R.drawable.map_district_65_stripes), n2.a.U(66, R.drawable.map_district_66_stripes), n2.a.U(67, R.drawable.map_district_67_stripes), n2.a.U(68, R.drawable.map_district_68_stripes), n2.a.U(69, R.drawable.map_district_69_stripes), n2.a.U(70, R.drawable.map_district_70_stripes), n2.a.U(71, R.drawable.map_district_71_stripes), n2.a.U(72, R.drawable.map_district_72_stripes), n2.a.U(73, R.drawable.map_district_73_stripes), n2.a.U(74, R.drawable.map_district_74_stripes), n2.a.U(75, R.drawable.map_district_75_stripes), n2.a.U(76, R.drawable.map_district_76_stripes), n2.a.U(77, R.drawable.map_district_77_stripes), n2.a.U(78, R.drawable.map_district_78_stripes), n2.a.U(79, R.drawable.map_district_79_stripes), n2.a.U(80, R.drawable.map_district_80_stripes), n2.a.U(81, R.drawable.map_district_81_stripes), n2.a.U(82, R.drawable.map_district_82_stripes), n2.a.U(83, R.drawable.map_district_83_stripes), n2.a.U(84, R.drawable.map_district_84_stripes), n2.a.U(85, R.drawable.map_district_85_stripes), n2.a.U(86, R.drawable.map_district_86_stripes), n2.a.U(87, R.drawable.map_district_87_stripes), n2.a.U(88, R.drawable.map_district_88_stripes), n2.a.U(89, R.drawable.map_district_89_stripes), n2.a.U(90, R.drawable.map_district_90_stripes), n2.a.U(91, R.drawable.map_district_91_stripes), n2.a.U(92, R.drawable.map_district_92_stripes), n2.a.U(93, R.drawable.map_district_93_stripes), n2.a.U(94, R.drawable.map_district_94_stripes), n2.a.U(95, R.drawable.map_district_95_stripes), n2.a.U(96, R.drawable.map_district_96_stripes), n2.a.U(97, R.drawable.map_district_97_stripes), n2.a.U(98, R.drawable.map_district_98_stripes), n2.a.U(99, R.drawable.map_district_99_stripes), n2.a.U(100, R.drawable.map_district_100_stripes), n2.a.U(101, R.drawable.map_district_101_stripes), n2.a.U(102, R.drawable.map_district_102_stripes), n2.a.U(103, R.drawable.map_district_103_stripes), n2.a.U(104, R.drawable.map_district_104_stripes), n2.a.U(105, R.drawable.map_district_105_stripes), n2.a.U(106, R.drawable.map_district_106_stripes), n2.a.U(107, R.drawable.map_district_107_stripes), n2.a.U(108, R.drawable.map_district_108_stripes), n2.a.U(109, R.drawable.map_district_109_stripes), n2.a.U(110, R.drawable.map_district_110_stripes), n2.a.U(111, R.drawable.map_district_111_stripes), n2.a.U(112, R.drawable.map_district_112_stripes), n2.a.U(113, R.drawable.map_district_113_stripes), n2.a.U(114, R.drawable.map_district_114_stripes), n2.a.U(115, R.drawable.map_district_115_stripes), n2.a.U(116, R.drawable.map_district_116_stripes), n2.a.U(117, R.drawable.map_district_117_stripes), n2.a.U(118, R.drawable.map_district_118_stripes), n2.a.U(119, R.drawable.map_district_119_stripes), n2.a.U(120, R.drawable.map_district_120_stripes), n2.a.U(121, R.drawable.map_district_121_stripes), n2.a.U(122, R.drawable.map_district_122_stripes), n2.a.U(123, R.drawable.map_district_123_stripes), n2.a.U(124, R.drawable.map_district_124_stripes), n2.a.U(125, R.drawable.map_district_125_stripes), n2.a.U(126, R.drawable.map_district_126_stripes), n2.a.U(127, R.drawable.map_district_127_stripes), n2.a.U(128, R.drawable.map_district_128_stripes), n2.a.U(129, R.drawable.map_district_129_stripes), n2.a.U(130, R.drawable.map_district_130_stripes), n2.a.U(131, R.drawable.map_district_131_stripes), n2.a.U(132, R.drawable.map_district_132_stripes), n2.a.U(133, R.drawable.map_district_133_stripes), n2.a.U(134, R.drawable.map_district_134_stripes), n2.a.U(135, R.drawable.map_district_135_stripes), n2.a.U(136, R.drawable.map_district_136_stripes), n2.a.U(137, R.drawable.map_district_137_stripes), n2.a.U(138, R.drawable.map_district_138_stripes), n2.a.U(139, R.drawable.map_district_139_stripes), n2.a.U(140, R.drawable.map_district_140_stripes), n2.a.U(141, R.drawable.map_district_141_stripes), n2.a.U(142, R.drawable.map_district_142_stripes), n2.a.U(143, R.drawable.map_district_143_stripes), n2.a.U(144, R.drawable.map_district_144_stripes), n2.a.U(145, R.drawable.map_district_145_stripes), n2.a.U(146, R.drawable.map_district_146_stripes), n2.a.U(147, R.drawable.map_district_147_stripes), n2.a.U(148, R.drawable.map_district_148_stripes), n2.a.U(149, R.drawable.map_district_149_stripes), n2.a.U(150, R.drawable.map_district_150_stripes), n2.a.U(151, R.drawable.map_district_151_stripes), n2.a.U(152, R.drawable.map_district_152_stripes), n2.a.U(153, R.drawable.map_district_153_stripes));
        districtStripeIcons = mapOfPairs4;
    }

    /**
     * Chooses the layout from the provider's concrete class. Any provider other than these three
     * throws, so a new widget size needs a branch here.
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
            throw new a8_2();
        }
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    /**
     * Returns one icon for each district-level alarm, in the order the alarms arrive. Region-level
     * alarms are skipped here, and an empty list gives an empty set. A district gets nothing when
     * its id is not in the district tables, or when the tinted branch finds no drawable or alarm
     * type.
     */
    public static final LinkedHashSet collectAlarmIcons(List<Alarm> list, Context context) {
        LinkedHashSet icons = new LinkedHashSet();
        List districtAlarms = new ArrayList();
        for (Object item : list) {
            if ((((Alarm) item).regionType != RegionType.REGION ? 1 : 0) != 0) {
                districtAlarms.add(item);
            }
        }
        // A district that appears in several alarms is handled once per alarm. Each pass adds
        // another icon for the same district.
        for (Alarm alarm : (List<Alarm>) districtAlarms) {
            // The grouping is rebuilt on every pass, so the cost grows with the square of the list
            // size. It groups the whole list, region alarms included, by districtId, so any alarm
            // sharing this districtId is merged in.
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
            // Merges the active alarms of every alarm in this district, so the district is judged
            // on the union of their types. For example, alarms for district 40 with types A and B
            // count as two types, even though each alarm has only one.
            for (Alarm districtAlarm : (List<Alarm>) p7.r_2.k0(alarmsByDistrict, alarm.districtId)) {
                List alarmActiveAlarms = districtAlarm.activeAlarms;
                if (alarmActiveAlarms == null) {
                    // An alarm with null activeAlarms adds this value in place of its list, so
                    // that it does not break the merge.
                    alarmActiveAlarms = p7.l_2.o;
                }
                activeAlarms.addAll(alarmActiveAlarms);
            }
            // One alarm type in the district gets a tinted icon, several get the striped one
            boolean singleType = a8.e_2.o(new AlarmsKeyFunction(activeAlarms)).size() == 1;
            int districtId = alarm.districtId;
            Set districtIconSet;
            if (singleType) {
                districtIconSet = new LinkedHashSet();
                // The icon is coloured by the type of this single ActiveAlarm. It is taken from
                // the merged list, not from the alarm being processed.
                ActiveAlarm activeAlarm = (ActiveAlarm) p7.j_2.V(activeAlarms);
                if (districtIcons.containsKey(districtId)) {
                    Drawable drawable = g.a.a(context, ((Number) p7.r_2.k0(districtIcons, districtId)).intValue());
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
                    // The icon is added only when both the drawable and the alarm type are
                    // non-null. Otherwise this district contributes nothing.
                    if (!(drawable == null || alarmType == null)) {
                        // The colour resource comes from the alarm type, so every alarm type must
                        // map to a colour in DateUtils.
                        f0.a.b_2.g(drawable, c0.a.c_2.a(context, DateUtils.getAlarmColorRes(alarmType)));
                        districtIconSet.add(drawable);
                    }
                }
            } else {
                districtIconSet = new LinkedHashSet();
                // A district id missing from districtStripeIcons yields no icon, and no error.
                if (districtStripeIcons.containsKey(districtId)) {
                    districtIconSet.add(g.a.a(context, ((Number) p7.r_2.k0(districtStripeIcons, districtId)).intValue()));
                }
            }
            icons.addAll(districtIconSet);
        }
        return icons;
    }

    /**
     * Returns the region layer. First come plain icons for regions with no alarm of any kind in
     * the list. Then come tinted or striped icons for each region-level alarm. District icons are
     * not included; collectAlarmIcons supplies those.
     */
    public static final LinkedHashSet collectAllIcons(List<Alarm> list, Context context) {
        LinkedHashSet icons = new LinkedHashSet();
        LinkedHashSet idleIcons = new LinkedHashSet();
        // Regions without any alarm in the list keep their plain icon
        Map idleRegions = new LinkedHashMap();
        // Walks regionIcons, so only its 26 ids can be idle. With an empty list, all 26 are idle.
        Iterator<Map.Entry<Integer, Integer>> entryIterator = regionIcons.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = entryIterator.next();
            int regionId = ((Number) entry.getKey()).intValue();
            boolean hasAlarm = false;
            if (!list.isEmpty()) {
                Iterator<Alarm> alarmIterator = list.iterator();
                while (alarmIterator.hasNext()) {
                    // Compares regionId on every alarm, district-level ones included. A district
                    // alarm inside a region therefore removes that region's plain icon, even
                    // though this method adds no alarm icon for it. Example: one district alarm
                    // with regionId 14 leaves 25 idle icons and adds nothing for 14.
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
        Iterable<Number> iconIds = idleRegions.values();
        List drawables = new ArrayList(p7.f_2.R(iconIds));
        for (Number iconId : iconIds) {
            drawables.add(g.a.a(context, iconId.intValue()));
        }
        idleIcons.addAll(drawables);
        // Idle icons are added before any alarm icon, so they come first in the returned order.
        icons.addAll(idleIcons);
        List regionAlarms = new ArrayList();
        for (Object item : list) {
            // Only region-level alarms get an icon of their own here. District alarms are handled
            // in collectAlarmIcons.
            if ((((Alarm) item).regionType == RegionType.REGION ? 1 : 0) != 0) {
                regionAlarms.add(item);
            }
        }
        for (Alarm alarm : (List<Alarm>) regionAlarms) {
            Set regionIconSet;
            // This decision is made per alarm from its own data. Unlike the district case, alarms
            // for the same region are not merged.
            boolean singleType = DateUtils.hasSingleAlarmType(alarm);
            int regionId = alarm.regionId;
            if (!singleType) {
                regionIconSet = new LinkedHashSet();
                if (regionStripeIcons.containsKey(regionId)) {
                    regionIconSet.add(g.a.a(context, ((Number) p7.r_2.k0(regionStripeIcons, regionId)).intValue()));
                }
            } else {
                regionIconSet = new LinkedHashSet();
                if (regionIcons.containsKey(regionId)) {
                    Drawable drawable = g.a.a(context, ((Number) p7.r_2.k0(regionIcons, regionId)).intValue());
                    AlarmType alarmType;
                    if (drawable != null) {
                    } else {
                        drawable = null;
                    }
                    // A null activeAlarms list leaves alarmType null. The region then gets no
                    // icon, even when it counts as a single type. It is also already absent from
                    // the idle icons.
                    List<ActiveAlarm> activeAlarms = alarm.activeAlarms;
                    ActiveAlarm activeAlarm;
                    if (activeAlarms != null) {
                        activeAlarm = (ActiveAlarm) p7.j_2.V(activeAlarms);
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
                        f0.a.b_2.g(drawable, c0.a.c_2.a(context, DateUtils.getAlarmColorRes(alarmType)));
                        regionIconSet.add(drawable);
                    }
                }
            }
            // Two alarms for the same region each add an icon.
            icons.addAll(regionIconSet);
        }
        return icons;
    }
}
