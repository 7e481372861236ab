package com.selrilia.shared_platform;

/**
 * Resource identifiers; the nested dimen class holds the integer identifiers
 * of dimension resources.
 */
public final class R {

	public static final class dimen {

		public static int activity_vertical_margin=2131165280;

		public static int Text_128=2131165184;
		public static int Text_144=2131165185;
		public static int Text_36=2131165186;
		public static int Text_39=2131165187;
		public static int Text_44=2131165188;
		public static int Text_48=2131165189;
		public static int Text_52=2131165190;
		public static int Text_56=2131165191;
		public static int Text_60=2131165192;
		public static int Text_66=2131165193;
		public static int Text_72=2131165194;
		public static int Text_84=2131165195;
		public static int Text_89=2131165196;
		public static int Text_96=2131165197;

		public static int shsp_dimen_new_0dp=2131166008;
		public static int shsp_dimen_new_0_5dp=2131166007;
		public static int shsp_dimen_new_1dp=2131166061;
		public static int shsp_dimen_new_1_5dp=2131166009;
		public static int shsp_dimen_new_2dp=2131166094;
		public static int shsp_dimen_new_3dp=2131166125;
		public static int shsp_dimen_new_3_5dp=2131166095;
		public static int shsp_dimen_new_4dp=2131166143;
		public static int shsp_dimen_new_5dp=2131166156;
		public static int shsp_dimen_new_6dp=2131166168;
		public static int shsp_dimen_new_7dp=2131166177;
		public static int shsp_dimen_new_8dp=2131166188;
		public static int shsp_dimen_new_9dp=2131166199;
		public static int shsp_dimen_new_10dp=2131166018;
		public static int shsp_dimen_new_11dp=2131166026;
		public static int shsp_dimen_new_12dp=2131166033;
		public static int shsp_dimen_new_13dp=2131166039;
		public static int shsp_dimen_new_14dp=2131166040;
		public static int shsp_dimen_new_15dp=2131166046;
		public static int shsp_dimen_new_16dp=2131166050;
		public static int shsp_dimen_new_17dp=2131166055;
		public static int shsp_dimen_new_18dp=2131166057;
		public static int shsp_dimen_new_19dp=2131166060;
		public static int shsp_dimen_new_20dp=2131166064;
		public static int shsp_dimen_new_21dp=2131166068;
		public static int shsp_dimen_new_22dp=2131166070;
		public static int shsp_dimen_new_23dp=2131166076;
		public static int shsp_dimen_new_24dp=2131166078;
		public static int shsp_dimen_new_25dp=2131166080;
		public static int shsp_dimen_new_26dp=2131166083;
		public static int shsp_dimen_new_27dp=2131166086;
		public static int shsp_dimen_new_28dp=2131166089;
		public static int shsp_dimen_new_29_5dp=2131166092;
		public static int shsp_dimen_new_29dp=2131166093;
		public static int shsp_dimen_new_30dp=2131166096;
		public static int shsp_dimen_new_31dp=2131166099;
		public static int shsp_dimen_new_32dp=2131166103;
		public static int shsp_dimen_new_33dp=2131166108;
		public static int shsp_dimen_new_34dp=2131166111;
		public static int shsp_dimen_new_35dp=2131166113;
		public static int shsp_dimen_new_36dp=2131166115;
		public static int shsp_dimen_new_37dp=2131166118;
		public static int shsp_dimen_new_38_60=2131166120;
		public static int shsp_dimen_new_38dp=2131166121;
		public static int shsp_dimen_new_39dp=2131166124;
		public static int shsp_dimen_new_40dp=2131166127;
		public static int shsp_dimen_new_41dp=2131166130;
		public static int shsp_dimen_new_42dp=2131166132;
		public static int shsp_dimen_new_43dp=2131166133;
		public static int shsp_dimen_new_44dp=2131166134;
		public static int shsp_dimen_new_45dp=2131166136;
		public static int shsp_dimen_new_46dp=2131166137;
		public static int shsp_dimen_new_47dp=2131166139;
		public static int shsp_dimen_new_48dp=2131166141;
		public static int shsp_dimen_new_49dp=2131166142;
		public static int shsp_dimen_new_50dp=2131166144;
		public static int shsp_dimen_new_51dp=2131166146;
		public static int shsp_dimen_new_52dp=2131166147;
		public static int shsp_dimen_new_53dp=2131166149;
		public static int shsp_dimen_new_54dp=2131166150;
		public static int shsp_dimen_new_55dp=2131166151;
		public static int shsp_dimen_new_56dp=2131166152;
		public static int shsp_dimen_new_57dp=2131166154;
		public static int shsp_dimen_new_59dp=2131166155;
		public static int shsp_dimen_new_60dp=2131166157;
		public static int shsp_dimen_new_61dp=2131166158;
		public static int shsp_dimen_new_62dp=2131166159;
		public static int shsp_dimen_new_63dp=2131166160;
		public static int shsp_dimen_new_64dp=2131166162;
		public static int shsp_dimen_new_65dp=2131166163;
		public static int shsp_dimen_new_66dp=2131166164;
		public static int shsp_dimen_new_67dp=2131166165;
		public static int shsp_dimen_new_68dp=2131166166;
		public static int shsp_dimen_new_69dp=2131166167;
		public static int shsp_dimen_new_70dp=2131166169;
		public static int shsp_dimen_new_71dp=2131166170;
		public static int shsp_dimen_new_72dp=2131166171;
		public static int shsp_dimen_new_73dp=2131166172;
		public static int shsp_dimen_new_75dp=2131166173;
		public static int shsp_dimen_new_77dp=2131166174;
		public static int shsp_dimen_new_78dp=2131166175;
		public static int shsp_dimen_new_79dp=2131166176;
		public static int shsp_dimen_new_80dp=2131166178;
		public static int shsp_dimen_new_81dp=2131166179;
		public static int shsp_dimen_new_82dp=2131166180;
		public static int shsp_dimen_new_83dp=2131166181;
		public static int shsp_dimen_new_84dp=2131166182;
		public static int shsp_dimen_new_85dp=2131166183;
		public static int shsp_dimen_new_86dp=2131166184;
		public static int shsp_dimen_new_87dp=2131166185;
		public static int shsp_dimen_new_88dp=2131166186;
		public static int shsp_dimen_new_89dp=2131166187;
		public static int shsp_dimen_new_90dp=2131166189;
		public static int shsp_dimen_new_91dp=2131166190;
		public static int shsp_dimen_new_92dp=2131166191;
		public static int shsp_dimen_new_93dp=2131166192;
		public static int shsp_dimen_new_94dp=2131166193;
		public static int shsp_dimen_new_95dp=2131166194;
		public static int shsp_dimen_new_96dp=2131166195;
		public static int shsp_dimen_new_97dp=2131166196;
		public static int shsp_dimen_new_98dp=2131166197;
		public static int shsp_dimen_new_99dp=2131166198;
		public static int shsp_dimen_new_100dp=2131166010;
		public static int shsp_dimen_new_102dp=2131166011;
		public static int shsp_dimen_new_103dp=2131166012;
		public static int shsp_dimen_new_104dp=2131166013;
		public static int shsp_dimen_new_105dp=2131166014;
		public static int shsp_dimen_new_106dp=2131166015;
		public static int shsp_dimen_new_107dp=2131166016;
		public static int shsp_dimen_new_109dp=2131166017;
		public static int shsp_dimen_new_110dp=2131166019;
		public static int shsp_dimen_new_111dp=2131166020;
		public static int shsp_dimen_new_112dp=2131166021;
		public static int shsp_dimen_new_113dp=2131166022;
		public static int shsp_dimen_new_114dp=2131166023;
		public static int shsp_dimen_new_116dp=2131166024;
		public static int shsp_dimen_new_118dp=2131166025;
		public static int shsp_dimen_new_120dp=2131166027;
		public static int shsp_dimen_new_121dp=2131166028;
		public static int shsp_dimen_new_124dp=2131166029;
		public static int shsp_dimen_new_126dp=2131166030;
		public static int shsp_dimen_new_128dp=2131166031;
		public static int shsp_dimen_new_129dp=2131166032;
		public static int shsp_dimen_new_130dp=2131166034;
		public static int shsp_dimen_new_132dp=2131166035;
		public static int shsp_dimen_new_134dp=2131166036;
		public static int shsp_dimen_new_136dp=2131166037;
		public static int shsp_dimen_new_139dp=2131166038;
		public static int shsp_dimen_new_150dp=2131166041;
		public static int shsp_dimen_new_151dp=2131166042;
		public static int shsp_dimen_new_152dp=2131166043;
		public static int shsp_dimen_new_153dp=2131166044;
		public static int shsp_dimen_new_156dp=2131166045;
		public static int shsp_dimen_new_163dp=2131166047;
		public static int shsp_dimen_new_168dp=2131166048;
		public static int shsp_dimen_new_16_18=2131166049;
		public static int shsp_dimen_new_170dp=2131166051;
		public static int shsp_dimen_new_176dp=2131166052;
		public static int shsp_dimen_new_178dp=2131166053;
		public static int shsp_dimen_new_179dp=2131166054;
		public static int shsp_dimen_new_187dp=2131166056;
		public static int shsp_dimen_new_190dp=2131166058;
		public static int shsp_dimen_new_198dp=2131166059;
		public static int shsp_dimen_new_200dp=2131166062;
		public static int shsp_dimen_new_204dp=2131166063;
		public static int shsp_dimen_new_210dp=2131166065;
		public static int shsp_dimen_new_215dp=2131166066;
		public static int shsp_dimen_new_219dp=2131166067;
		public static int shsp_dimen_new_223dp=2131166069;
		public static int shsp_dimen_new_231dp=2131166071;
		public static int shsp_dimen_new_234dp=2131166072;
		public static int shsp_dimen_new_235dp=2131166073;
		public static int shsp_dimen_new_236dp=2131166074;
		public static int shsp_dimen_new_237dp=2131166075;
		public static int shsp_dimen_new_243dp=2131166077;
		public static int shsp_dimen_new_251dp=2131166079;
		public static int shsp_dimen_new_266dp=2131166081;
		public static int shsp_dimen_new_267dp=2131166082;
		public static int shsp_dimen_new_270dp=2131166084;
		public static int shsp_dimen_new_276dp=2131166085;
		public static int shsp_dimen_new_282dp=2131166087;
		public static int shsp_dimen_new_289dp=2131166088;
		public static int shsp_dimen_new_295dp=2131166090;
		public static int shsp_dimen_new_296dp=2131166091;
		public static int shsp_dimen_new_316dp=2131166097;
		public static int shsp_dimen_new_317dp=2131166098;
		public static int shsp_dimen_new_320dp=2131166100;
		public static int shsp_dimen_new_325dp=2131166101;
		public static int shsp_dimen_new_327dp=2131166102;
		public static int shsp_dimen_new_335dp=2131166104;
		public static int shsp_dimen_new_336dp=2131166105;
		public static int shsp_dimen_new_337dp=2131166106;
		public static int shsp_dimen_new_339dp=2131166107;
		public static int shsp_dimen_new_340dp=2131166109;
		public static int shsp_dimen_new_345dp=2131166110;
		public static int shsp_dimen_new_350dp=2131166112;
		public static int shsp_dimen_new_360dp=2131166114;
		public static int shsp_dimen_new_372dp=2131166116;
		public static int shsp_dimen_new_375dp=2131166117;
		public static int shsp_dimen_new_380dp=2131166119;
		public static int shsp_dimen_new_390dp=2131166122;
		public static int shsp_dimen_new_397dp=2131166123;
		public static int shsp_dimen_new_400dp=2131166126;
		public static int shsp_dimen_new_410dp=2131166128;
		public static int shsp_dimen_new_411dp=2131166129;
		public static int shsp_dimen_new_420dp=2131166131;
		public static int shsp_dimen_new_450dp=2131166135;
		public static int shsp_dimen_new_470dp=2131166138;
		public static int shsp_dimen_new_480dp=2131166140;
		public static int shsp_dimen_new_512dp=2131166145;
		public static int shsp_dimen_new_531dp=2131166148;
		public static int shsp_dimen_new_574dp=2131166153;
		public static int shsp_dimen_new_640dp=2131166161;
		public static int shsp_dimen_new_minus_1dp=2131166200;
		public static int shsp_dimen_new_minus_360dp=2131166201;

		public static int shsp_dimen_8dp = 2131166006;
		public static int shsp_dimen_7dp = 2131166005;
		public static int shsp_dimen_6dp = 2131166004;

		public static int shsp_navigationbar_height = 2131166202;

		public static int shsp_rollingbanner_default_indicator_margin = 2131166291;
		public static int shsp_rollingbanner_default_bottom_margin = 2131166290;

		public static int shsp_one_main_AmountRowsView_margin_top = 2131166229;

		public static int shsp_one_main_section01_tops_margin_18_5 = 2131166271;
		public static int shsp_one_main_section01_tops_margin_10_3 = 2131166270;
		public static int shsp_one_main_section01_tops_year_price_size = 2131166279;
		public static int shsp_one_main_section01_tops_year_margintop = 2131166278;
		public static int shsp_one_main_section01_tops_chart_txt = 2131166250;
		public static int shsp_one_main_section01_tops_chart = 2131166249;
		public static int shsp_one_main_section01_tops_link_text_size = 2131166268;
		public static int shsp_one_main_section01_tops_edge_text_size2 = 2131166261;
		public static int shsp_one_main_section01_tops_edge_text_size = 2131166260;
		public static int shsp_one_main_section01_tops_guage_edge_width2 = 2131166267;
		public static int shsp_one_main_section01_tops_guage_edge_width = 2131166266;
		public static int shsp_one_main_section01_tops_guage_compass_size = 2131166265;
		public static int shsp_one_main_section01_tops_guage_compass_layout_height = 2131166264;
		public static int shsp_one_main_section01_tops_grade_circle = 2131166262;
		public static int shsp_one_main_section01_tops_grade_height = 2131166263;

		public static int shsp_one_main_section01_quickbutton_padding = 2131166239;

		public static int shsp_one_main_section01_tops_coupon_hight = 2131166258;
		public static int shsp_one_main_section01_tops_coupon_70_70 = 2131166257;
		public static int shsp_one_main_section01_tops_coupon_67_67 = 2131166256;
		public static int shsp_one_main_section01_tops_coupon_53_44 = 2131166255;
		public static int shsp_one_main_section01_tops_coupon_40_36 = 2131166254;
		public static int shsp_one_main_section01_tops_coupon_30_28 = 2131166253;
		public static int shsp_one_main_section01_tops_coupon_29_25 = 2131166252;
		public static int shsp_one_main_section01_tops_coupon_27_21 = 2131166251;

		public static int shsp_one_main_section01_tops_boosting_banner_hight = 2131166245;
		public static int shsp_one_main_section01_tops_boosting_banner_margin_bottom = 2131166247;
		public static int shsp_one_main_section01_tops_boosting_banner_img_hight = 2131166246;
		public static int shsp_one_main_section01_tops_boosting_banner_width = 2131166248;

		public static int shsp_one_main_section02_point_padding_top_bottom = 2131166281;
		public static int shsp_one_main_section02_title_height = 2131166282;
		public static int shsp_one_main_section02_padding_top = 2131166280;
		public static int shsp_one_main_section03_point_padding_bottom = 2131166284;

		public static int shsp_one_main_section01_point_padding01 = 2131166238;
		public static int shsp_one_main_section01_tops_title_text_size = 2131166275;
		public static int shsp_one_main_section01_tops_welcome_text_maxWidth = 2131166276;
		public static int shsp_one_main_section01_tops_welcome_text_size = 2131166277;
		public static int shsp_one_main_section01_tops_date_text_size = 2131166259;
		public static int shsp_one_main_section01_tops_my_point_size = 2131166272;
		public static int shsp_one_main_section01_tops_my_wel_top = 2131166273;
		public static int shsp_one_main_section01_padding_bottom = 2131166236;
		public static int shsp_one_main_section01_padding_top = 2131166237;

		public static int shsp_one_main_section01_tops_margin = 2131166269;

		public static int shsp_one_main_section01_error_layout_padding_top = 2131166234;
		public static int shsp_one_main_section01_nonmember_layout_padding_top = 2131166235;

		public static int shsp_one_main_section04_padding_top = 2131166286;
		public static int shsp_one_main_section04_point_padding_bottom = 2131166287;
		public static int shsp_one_main_section03_padding_top = 2131166283;
		public static int shsp_one_main_section04_point_padding_top = 2131166288;
		public static int shsp_one_main_section05_padding_top = 2131166289;
		public static int shsp_one_main_section01_content_ratio_height = 2131166233;
		public static int shsp_one_main_section03_tops_monthly_date_size = 2131166285;
		public static int shsp_one_main_section01_tops_boost_70_60 = 2131166244;
		public static int shsp_one_main_section01_tops_boost_50_66 = 2131166243;
		public static int shsp_one_main_section01_tops_boost_35_30 = 2131166242;
		public static int shsp_one_main_section01_tops_boost_2_1 = 2131166241;
		public static int shsp_one_main_section01_tops_alarm = 2131166240;
		public static int shsp_one_main_section01_tops_padding_bottom = 2131166274;
		public static int shsp_one_main_dimen_180_230 = 2131166230;
		public static int shsp_one_main_dimen_221_276 = 2131166231;
		public static int shsp_one_main_dimen_2_5 = 2131166232;

		public static int shsp_one_dimen_text_9 = 2131166227;
		public static int shsp_one_dimen_text_10 = 2131166203;
		public static int shsp_one_dimen_text_11 = 2131166204;
		public static int shsp_one_dimen_text_12 = 2131166205;
		public static int shsp_one_dimen_text_12_11 = 2131166206;
		public static int shsp_one_dimen_text_12_15 = 2131166207;
		public static int shsp_one_dimen_text_13 = 2131166208;
		public static int shsp_one_dimen_text_13_11 = 2131166209;
		public static int shsp_one_dimen_text_14 = 2131166210;
		public static int shsp_one_dimen_text_14_13 = 2131166211;
		public static int shsp_one_dimen_text_15 = 2131166212;
		public static int shsp_one_dimen_text_15_13 = 2131166213;
		public static int shsp_one_dimen_text_15_25 = 2131166214;
		public static int shsp_one_dimen_text_16 = 2131166215;
		public static int shsp_one_dimen_text_17 = 2131166216;
		public static int shsp_one_dimen_text_18 = 2131166217;
		public static int shsp_one_dimen_text_19 = 2131166218;
		public static int shsp_one_dimen_text_20 = 2131166219;
		public static int shsp_one_dimen_text_21 = 2131166220;
		public static int shsp_one_dimen_text_22 = 2131166221;
		public static int shsp_one_dimen_text_23 = 2131166222;
		public static int shsp_one_dimen_text_24 = 2131166223;
		public static int shsp_one_dimen_text_26 = 2131166224;
		public static int shsp_one_dimen_text_27 = 2131166225;
		public static int shsp_one_dimen_text_30 = 2131166226;
		public static int shsp_one_dimen_text_title = 2131166228;


		public static int spmc_dimen_text_22 = 2131166324;
		public static int spmc_dimen_text_24 = 2131166325;
		public static int spmc_dimen_text_27 = 2131166326;
		public static int spmc_dimen_text_28 = 2131166327;
		public static int spmc_dimen_text_30 = 2131166328;
		public static int spmc_dimen_text_32 = 2131166329;
		public static int spmc_dimen_text_38 = 2131166330;
		public static int spmc_dimen_text_44 = 2131166331;

		public static int spmc_dimen_100px = 2131166293;
		public static int spmc_dimen_10px = 2131166294;
		public static int spmc_dimen_113px = 2131166295;
		public static int spmc_dimen_116px = 2131166296;
		public static int spmc_dimen_11px = 2131166297;
		public static int spmc_dimen_14px = 2131166298;
		public static int spmc_dimen_150px = 2131166299;
		public static int spmc_dimen_16px = 2131166300;
		public static int spmc_dimen_18px = 2131166301;
		public static int spmc_dimen_200px = 2131166302;
		public static int spmc_dimen_20px = 2131166303;
		public static int spmc_dimen_22px = 2131166304;
		public static int spmc_dimen_24px = 2131166305;
		public static int spmc_dimen_26px = 2131166306;
		public static int spmc_dimen_36px = 2131166307;
		public static int spmc_dimen_3px = 2131166308;

		public static int spmc_dimen_434px = 2131166309;
		public static int spmc_dimen_474px = 2131166310;
		public static int spmc_dimen_64px = 2131166311;
		public static int spmc_dimen_72px = 2131166312;
		public static int spmc_dimen_73px = 2131166313;
		public static int spmc_dimen_74px = 2131166314;
		public static int spmc_dimen_80px = 2131166315;
		public static int spmc_dimen_88px = 2131166316;
		public static int spmc_dimen_8px = 2131166317;
		public static int spmc_dimen_90px = 2131166318;
		public static int spmc_dimen_92px = 2131166319;
		public static int spmc_dimen_94px = 2131166320;
		public static int spmc_main_dot_top_padding = 2131166332;
		public static int spmc_main_start_button_bottom_margin = 2131166333;

		public static int spmc_sub_etc_button_top_margin = 2131166336;
		public static int spmc_sub_bank_button_bottom_margin = 2131166334;
		public static int spmc_sub_bank_button_top_margin = 2131166335;
		public static int spmc_sub_x_button_bottom_margin = 2131166341;

		public static int spmc_sub_line_margin = 2131166339;


		public static int spmc_sub_title_bottom_margin = 2131166340;
		public static int spmc_sub_font_size_15 = 2131166337;
		public static int spmc_sub_font_size_19 = 2131166338;


		public static int spmc_dimen_balance_text_size = 2131166321;
		public static int spmc_dimen_talk_info_text_size = 2131166322;
		public static int spmc_dimen_talk_msg_text_size = 2131166323;

		private dimen() {}
	}
}
