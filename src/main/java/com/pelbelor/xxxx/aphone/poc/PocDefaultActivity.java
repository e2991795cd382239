/*
 * Defines a table of integer request ids, each bound to a request class by the @ApiClass
 * annotation on its constant. The entries draw on classes from this package and from the
 * bookshelf, personal, qiaokao, saohaoshu and summer packages, and place them all in one id space.
 * The constants are not in numeric order, and much of the list alternates between a high block and
 * a low range. No two constants here share a value, and any new entry must keep that rule.
 */
package com.pelbelor.xxxx.aphone.poc;

import zhl.common.request.ApiClass;
import zhl.common.request.ApiIdTable;
import com.pelbelor.xxxx.aphone.bookshelf.poc.ChildDeskGroupRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.GroupBookListRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.GroupCreateRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.GroupListRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.GroupQueryRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.HomeMenuRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UnbindRouterAccountRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UpdateBookGroupRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UpdateUserBookGroupBookRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UpdateUserBookTopRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UpdateUserDeskGroupBookRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UpdateUserDeskRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UpdateUserDeskTopRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UserBindInfoRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UserBookListRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UserBookListWithoutGroupRequest;
import com.pelbelor.xxxx.aphone.bookshelf.poc.UserDeskListRequest;
import com.pelbelor.xxxx.aphone.personal.poc.AddInterestTagRequest;
import com.pelbelor.xxxx.aphone.personal.poc.GetInterestTagListRequest;
import com.pelbelor.xxxx.aphone.personal.poc.UpdateInterestTagRequest;
import com.pelbelor.xxxx.aphone.personal.poc.UserTokenByLoginTokenRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.ModelInfoRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.AcquireBookPointRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.AcquireMedalRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.BookAuthorityRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.BookMemberRecordsRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.BookModelTasksRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.BookVolumePicsRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.NextModelJumpRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.PenBindRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.ReadBookRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.ScanBookRecordsRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.ScanClientInfoRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.SubmitDynamicMessageRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.SubmitModelLessonResultRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.SubmitQrTokenRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.SubmitScanRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.UnbindPenRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.UserPensRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.VideoUrlRequest;
import com.pelbelor.xxxx.aphone.saohaoshu.poc.WordDictationPathRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SummerCourseRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SummerPlanRequest;
import com.pelbelor.xxxx.aphone.summer.poc.SummerTaskRequest;

public class PocDefaultActivity extends ApiIdTable
{
    /**
     * 获取总配置信息
     */
    @ApiClass(ApiClassName = ConfigRequest.class)
    public static final int CONFIG_REQUEST = 0x100;
    /**
     * 更新书本分组信息
     */
    @ApiClass(ApiClassName = UpdateBookGroupRequest.class)
    public static final int UPDATE_BOOK_GROUP_REQUEST = 0x354;
    /**
     * 获取OSS配置信息
     */
    @ApiClass(ApiClassName = OssConfigRequest.class)
    public static final int OSS_CONFIG_REQUEST = 0x136;
    /**
     * 更新书桌接口
     */
    @ApiClass(ApiClassName = UpdateUserDeskRequest.class)
    public static final int UPDATE_USER_DESK_REQUEST = 0x355;
    /**
     * 获取用户信息
     */
    @ApiClass(ApiClassName = GetUserMemberInfoRequest.class)
    public static final int GET_USER_MEMBER_INFO_REQUEST = 0x1A1;
    /**
     * 设置密码
     */
    @ApiClass(ApiClassName = PasswordSubmitRequest.class)
    public static final int PASSWORD_SUBMIT_REQUEST = 0x356;
    /**
     * 检测账号是否在cd时间
     */
    @ApiClass(ApiClassName = CheckAccountCancelStatusRequest.class)
    public static final int CHECK_ACCOUNT_CANCEL_STATUS_REQUEST = 0x1E0;
    /**
     * 获取跟读的账号信息列表
     */
    @ApiClass(ApiClassName = UserBindInfoRequest.class)
    public static final int USER_BIND_INFO_REQUEST = 0x357;
    /**
     * 文件上传
     */
    @ApiClass(ApiClassName = FileUploadRequest.class)
    public static final int FILE_UPLOAD_REQUEST = 0x1E8;
    /**
     * 接触小度账号绑定
     */
    @ApiClass(ApiClassName = UnbindRouterAccountRequest.class)
    public static final int UNBIND_ROUTER_ACCOUNT_REQUEST = 0x358;
    /**
     * 获取usertoken接口
     */
    @ApiClass(ApiClassName = UserTokenByLoginTokenRequest.class)
    public static final int USER_TOKEN_BY_LOGIN_TOKEN_REQUEST = 0x1F5;
    /**
     * 空接口请求
     */
    @ApiClass(ApiClassName = EmptyRequest.class)
    public static final int EMPTY_REQUEST = 0x359;
    /**
     * 手机登陆接口
     */
    @ApiClass(ApiClassName = UserTokenBySmsCodeRequest.class)
    public static final int USER_TOKEN_BY_SMS_CODE_REQUEST = 0x29A;
    /**
     * 获取支付宝auth信息
     */
    @ApiClass(ApiClassName = AliPayAuthInfoRequest.class)
    public static final int ALI_PAY_AUTH_INFO_REQUEST = 0x35A;
    /**
     * 模块资源相关的接口(听力，朗读等)
     */
    @ApiClass(ApiClassName = ModuleResourceRequest.class)
    public static final int MODULE_RESOURCE_REQUEST = 0x2B8;
    /**
     * 首页菜单接口
     */
    @ApiClass(ApiClassName = HomeMenuRequest.class)
    public static final int HOME_MENU_REQUEST = 0x35B;
    /**
     * 获取当前章节的录音信息接口
     */
    @ApiClass(ApiClassName = BookCatalogAudioRequest.class)
    public static final int BOOK_CATALOG_AUDIO_REQUEST = 0x2BB;
    /**
     * 上传头像接口(新)
     */
    @ApiClass(ApiClassName = UploadAvatarUrlRequest.class)
    public static final int UPLOAD_AVATAR_URL_REQUEST = 0x35C;
    /**
     * Entries without a javadoc are registered the same way. This one maps 0x2D5 (725) to
     * SummerCourseRequest from the summer package. The nearby ids 0x2D7, 0x2D9 and 0x2DC leave
     * 0x2D6, 0x2D8, 0x2DA and 0x2DB free in this table.
     */
    @ApiClass(ApiClassName = SummerCourseRequest.class)
    public static final int SUMMER_COURSE_REQUEST = 0x2D5;
    /**
     * 获取课件信息
     */
    @ApiClass(ApiClassName = CoursewareStarRequest.class)
    public static final int COURSEWARE_STAR_REQUEST = 0x2D7;
    /**
     * 获取教材目录接口
     */
    @ApiClass(ApiClassName = SummerPlanRequest.class)
    public static final int SUMMER_PLAN_REQUEST = 0x2D9;
    /**
     * 0x2DC is 732, three above SUMMER_PLAN_REQUEST's 0x2D9 (729). The next constant jumps to
     * 0x329 (809).
     */
    @ApiClass(ApiClassName = SummerTaskRequest.class)
    public static final int SUMMER_TASK_REQUEST = 0x2DC;
    /**
     * 扫描书的二维码后，验证是否可以解码
     */
    @ApiClass(ApiClassName = SubmitScanRequest.class)
    public static final int SUBMIT_SCAN_REQUEST = 0x329;
    /**
     * 扫描操作之后，通过这个接口获取书的信息
     */
    @ApiClass(ApiClassName = ScanBookRecordsRequest.class)
    public static final int SCAN_BOOK_RECORDS_REQUEST = 0x32A;
    /**
     * 模块id跳转接口
     */
    @ApiClass(ApiClassName = NextModelJumpRequest.class)
    public static final int NEXT_MODEL_JUMP_REQUEST = 0x32C;
    /**
     * 获取单词听写的路径
     */
    @ApiClass(ApiClassName = WordDictationPathRequest.class)
    public static final int WORD_DICTATION_PATH_REQUEST = 0x32D;
    /**
     * 0x32E (814) follows WORD_DICTATION_PATH_REQUEST at 0x32D (813) and precedes
     * ACQUIRE_MEDAL_REQUEST at 0x32F (815). The ids from 0x329 to 0x337 run consecutively except
     * for 0x32B, which is not used.
     */
    @ApiClass(ApiClassName = BookModelTasksRequest.class)
    public static final int BOOK_MODEL_TASKS_REQUEST = 0x32E;
    /**
     * 获取新增水印获得的勋章
     */
    @ApiClass(ApiClassName = AcquireMedalRequest.class)
    public static final int ACQUIRE_MEDAL_REQUEST = 0x32F;
    /**
     * 通过聆听返回的积分信息
     */
    @ApiClass(ApiClassName = AcquireBookPointRequest.class)
    public static final int ACQUIRE_BOOK_POINT_REQUEST = 0x330;
    /**
     * 跟读/朗读 二维码 结果上传
     */
    @ApiClass(ApiClassName = SubmitModelLessonResultRequest.class)
    public static final int SUBMIT_MODEL_LESSON_RESULT_REQUEST = 0x331;
    /**
     * 0x332 is 818. From USER_INFO_WITH_MEMBER_REQUEST (0x02) to the end, the list alternates a
     * low id with a high one from 0x337 upward. Neighbours in the text are therefore not
     * neighbours in value.
     */
    @ApiClass(ApiClassName = BookVolumePicsRequest.class)
    public static final int BOOK_VOLUME_PICS_REQUEST = 0x332;
    /**
     * 获取书是否存在
     */
    @ApiClass(ApiClassName = BookAuthorityRequest.class)
    public static final int BOOK_AUTHORITY_REQUEST = 0x333;
    /**
     * 点读笔绑定
     */
    @ApiClass(ApiClassName = PenBindRequest.class)
    public static final int PEN_BIND_REQUEST = 0x334;
    /**
     * 点读笔列表
     */
    @ApiClass(ApiClassName = UserPensRequest.class)
    public static final int USER_PENS_REQUEST = 0x335;
    /**
     * 点读笔解绑
     */
    @ApiClass(ApiClassName = UnbindPenRequest.class)
    public static final int UNBIND_PEN_REQUEST = 0x336;
    /**
     * 获取用户基本信息与会员信息(提分卡于自主选课用于展示用户会员信息,获取用户类型i:是否新老用户;)
     */
    @ApiClass(ApiClassName = UserInfoWithMemberRequest.class)
    public static final int USER_INFO_WITH_MEMBER_REQUEST = 0x02;
    /**
     * 动态消息待提交接口（收藏、学习、分享）
     */
    @ApiClass(ApiClassName = SubmitDynamicMessageRequest.class)
    public static final int SUBMIT_DYNAMIC_MESSAGE_REQUEST = 0x337;
    /**
     * 发送验证码接口（含图形验证码）
     */
    @ApiClass(ApiClassName = SendMsgCodeRequest.class)
    public static final int SEND_MSG_CODE_REQUEST = 0x03;
    /**
     * 课件对应的本地视频地址接口
     */
    @ApiClass(ApiClassName = VideoUrlRequest.class)
    public static final int VIDEO_URL_REQUEST = 0x339;
    /**
     * 验证验证码接口
     */
    @ApiClass(ApiClassName = CheckMsgCodeRequest.class)
    public static final int CHECK_MSG_CODE_REQUEST = 0x04;
    /**
     * models
     */
    @ApiClass(ApiClassName = ModelInfoRequest.class)
    public static final int MODEL_INFO_REQUEST = 0x33A;
    /**
     * 忘记密码接口
     */
    @ApiClass(ApiClassName = ForgetPasswordRequest.class)
    public static final int FORGET_PASSWORD_REQUEST = 0x05;
    /**
     * 将书设置成已读
     */
    @ApiClass(ApiClassName = ReadBookRequest.class)
    public static final int READ_BOOK_REQUEST = 0x33B;
    /**
     * 提交学生信息
     */
    @ApiClass(ApiClassName = SubmitStudentInfoRequest.class)
    public static final int SUBMIT_STUDENT_INFO_REQUEST = 0x06;
    /**
     * 书桌书签页 获取书的信息
     */
    @ApiClass(ApiClassName = BookMemberRecordsRequest.class)
    public static final int BOOK_MEMBER_RECORDS_REQUEST = 0x33C;
    /**
     * 修改学生信息
     */
    @ApiClass(ApiClassName = UpdateStudentInfoRequest.class)
    public static final int UPDATE_STUDENT_INFO_REQUEST = 0x0F;
    /**
     * 获取扫码团播信息
     */
    @ApiClass(ApiClassName = ScanClientInfoRequest.class)
    public static final int SCAN_CLIENT_INFO_REQUEST = 0x33D;
    /**
     * 手机换绑
     */
    @ApiClass(ApiClassName = UpdatePhoneRequest.class)
    public static final int UPDATE_PHONE_REQUEST = 0x15;
    /**
     * 手机登陆上传小度信息与token接口
     */
    @ApiClass(ApiClassName = SubmitQrTokenRequest.class)
    public static final int SUBMIT_QR_TOKEN_REQUEST = 0x33E;
    /**
     * 修改密码
     */
    @ApiClass(ApiClassName = UpdatePasswordRequest.class)
    public static final int UPDATE_PASSWORD_REQUEST = 0x16;
    /**
     * 是否绑定微信
     */
    @ApiClass(ApiClassName = IsWeixinBoundRequest.class)
    public static final int IS_WEIXIN_BOUND_REQUEST = 0x341;
    /**
     * 上传头像
     */
    @ApiClass(ApiClassName = UploadAvatarRequest.class)
    public static final int UPLOAD_AVATAR_REQUEST = 0x17;
    /**
     * 第三方绑定
     */
    @ApiClass(ApiClassName = ThirdPartyBindRequest.class)
    public static final int THIRD_PARTY_BIND_REQUEST = 0x342;
    /**
     * 版本更新接口
     */
    @ApiClass(ApiClassName = ApkVersionInfoRequest.class)
    public static final int APK_VERSION_INFO_REQUEST = 0x18;
    /**
     * 微信注册/注册行为访问
     */
    @ApiClass(ApiClassName = RegisterInfoRequest.class)
    public static final int REGISTER_INFO_REQUEST = 0x343;
    /**
     * 获取分享相关配置参数
     */
    @ApiClass(ApiClassName = ShareConfigRequest.class)
    public static final int SHARE_CONFIG_REQUEST = 0x1B;
    /**
     * 支付宝登录
     */
    @ApiClass(ApiClassName = AliLoginRequest.class)
    public static final int ALI_LOGIN_REQUEST = 0x344;
    /**
     * 账号验证接口
     */
    @ApiClass(ApiClassName = LoginVerifyRequest.class)
    public static final int LOGIN_VERIFY_REQUEST = 0x1C;
    /**
     * 支付宝登录之绑定手机号
     */
    @ApiClass(ApiClassName = AlipayBindRequest.class)
    public static final int ALIPAY_BIND_REQUEST = 0x345;
    /**
     * 获取用户会员信息
     */
    @ApiClass(ApiClassName = UserMemberInfoRequest.class)
    public static final int USER_MEMBER_INFO_REQUEST = 0x3C;
    /**
     * 抖音登录
     */
    @ApiClass(ApiClassName = DouyinLoginRequest.class)
    public static final int DOUYIN_LOGIN_REQUEST = 0x346;
    /**
     * 获取辅导卡状态接口
     */
    @ApiClass(ApiClassName = CounselingCardStatusRequest.class)
    public static final int COUNSELING_CARD_STATUS_REQUEST = 0x46;
    /**
     * 抖音绑定
     */
    @ApiClass(ApiClassName = DouyinBindRequest.class)
    public static final int DOUYIN_BIND_REQUEST = 0x347;
    /**
     * 获取有声读物列表
     */
    @ApiClass(ApiClassName = BookPageRequest.class)
    public static final int BOOK_PAGE_REQUEST = 0x65;
    /**
     * 获取用户桌面的分组首页
     */
    @ApiClass(ApiClassName = UserDeskListRequest.class)
    public static final int USER_DESK_LIST_REQUEST = 0x348;
    /**
     * 下载有声读物 获取下载
     */
    @ApiClass(ApiClassName = BookDownloadRequest.class)
    public static final int BOOK_DOWNLOAD_REQUEST = 0x66;
    /**
     * 获取书桌分组列表接口
     */
    @ApiClass(ApiClassName = GroupListRequest.class)
    public static final int GROUP_LIST_REQUEST = 0x349;
    /**
     * 获取有声读物目录
     */
    @ApiClass(ApiClassName = BookCatalogRequest.class)
    public static final int BOOK_CATALOG_REQUEST = 0x67;
    /**
     * 移动到分组
     */
    @ApiClass(ApiClassName = UpdateUserDeskGroupBookRequest.class)
    public static final int UPDATE_USER_DESK_GROUP_BOOK_REQUEST = 0x34A;
    /**
     * 获取所有的有声读物版本(广东，苏教等)
     */
    @ApiClass(ApiClassName = BookVersionRequest.class)
    public static final int BOOK_VERSION_REQUEST = 0x68;
    /**
     * 创建分组
     */
    @ApiClass(ApiClassName = GroupCreateRequest.class)
    public static final int GROUP_CREATE_REQUEST = 0x34B;
    /**
     * 学习报告提交
     */
    @ApiClass(ApiClassName = LessonResultRequest.class)
    public static final int LESSON_RESULT_REQUEST = 0x6F;
    /**
     * 上移下移
     */
    @ApiClass(ApiClassName = UpdateUserDeskTopRequest.class)
    public static final int UPDATE_USER_DESK_TOP_REQUEST = 0x34C;
    /**
     * 提交用户点赞
     */
    @ApiClass(ApiClassName = UserPraiseRequest.class)
    public static final int USER_PRAISE_REQUEST = 0x9C;
    /**
     * 获取儿童桌面分组首页
     */
    @ApiClass(ApiClassName = ChildDeskGroupRequest.class)
    public static final int CHILD_DESK_GROUP_REQUEST = 0x34D;
    /**
     * 获取反馈信息与教研电话
     */
    @ApiClass(ApiClassName = TeacherInfoRequest.class)
    public static final int TEACHER_INFO_REQUEST = 0xC3;
    /**
     * 获取无分组书列表
     */
    @ApiClass(ApiClassName = UserBookListWithoutGroupRequest.class)
    public static final int USER_BOOK_LIST_WITHOUT_GROUP_REQUEST = 0x34E;
    /**
     * 根据练习获取对应同步学的所有资源
     */
    @ApiClass(ApiClassName = StudyToolMaterialRequest.class)
    public static final int STUDY_TOOL_MATERIAL_REQUEST = 0xDF;
    /**
     * 获取儿童桌面的书桌
     */
    @ApiClass(ApiClassName = UserBookListRequest.class)
    public static final int USER_BOOK_LIST_REQUEST = 0x34F;
    /**
     * 新增用户兴趣标签
     */
    @ApiClass(ApiClassName = AddInterestTagRequest.class)
    public static final int ADD_INTEREST_TAG_REQUEST = 0xF6;
    /**
     * 置顶取消置顶
     */
    @ApiClass(ApiClassName = UpdateUserBookTopRequest.class)
    public static final int UPDATE_USER_BOOK_TOP_REQUEST = 0x350;
    /**
     * 获取用户的兴趣标签
     */
    @ApiClass(ApiClassName = GetInterestTagListRequest.class)
    public static final int GET_INTEREST_TAG_LIST_REQUEST = 0xF7;
    /**
     * 添加或移除的分组的弹窗
     */
    @ApiClass(ApiClassName = UpdateUserBookGroupBookRequest.class)
    public static final int UPDATE_USER_BOOK_GROUP_BOOK_REQUEST = 0x351;
    /**
     * 更新用户兴趣标签
     */
    @ApiClass(ApiClassName = UpdateInterestTagRequest.class)
    public static final int UPDATE_INTEREST_TAG_REQUEST = 0xF8;
    /**
     * 查询组队信息
     */
    @ApiClass(ApiClassName = GroupQueryRequest.class)
    public static final int GROUP_QUERY_REQUEST = 0x352;
    /**
     * 获取英文名称
     */
    @ApiClass(ApiClassName = EnglishNameRequest.class)
    public static final int ENGLISH_NAME_REQUEST = 0xFB;
    /**
     * 获取分组下的书列表
     */
    @ApiClass(ApiClassName = GroupBookListRequest.class)
    public static final int GROUP_BOOK_LIST_REQUEST = 0x353;
}
