package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * 书籍实体
 * 1。 Smart book type 不固定
 * 2。 Book_id 不唯一
 */
open class SHSBookEntity() : Serializable {
    //原表模型数据
    var book_id: Int = 0  //主键
    var function_type: Int = 0
    var subject_id: Int = 0
    var grade_id: Int = 0
    var period: Int = 0
    var volume: Int = 0
    var edition_id: Int = 0
    var edition_name: String? = ""
    var volume_id: Int = 0
    var add_time: Long = 0
    var group_id: Long = 0   //群ID
    var group_name: String = ""  //这里做了全量转换
    var special_for_click_add: String? = ""   //存储在创建的时候为了兼容点击加号处理，无实际意义
    var additional_function: String? = ""   //附加功能 用来处理不同的特殊情况

    //接口返回的书籍数据
    var book_name_expand: String? = "" //教材型拓展数据，免费课书籍名称
    var smart_book_type: Int = 0  //智能书类型 //旧智能书类型  //Smart book type 不固定
    var function_type_url: String = ""  //功能url
    var jump_type: Int = 2  //跳转类型，对应 RsaQrCodeJumpTypeEnum 默认展示取值应为2
    var result_type: Int = QrCodeRspJumpEntity.ACTIVATE_TYPE_NO_NEED_0 // 去激活状态
    var jump_op: String? = "" //外部参数 拼接到url后面
    var group_book_list: ArrayList<SHSBookEntity>? = null  //当前书下面绑定的书
    var if_in_desk: Int = 0  //是否在课桌上
    var if_top: Int = 0  //是否置顶
    var read_state: Int = 0  //阅读进度0=未读，1=已读，目前只有阅读书籍类型才有值

    //外部组装数据
    var book_name: String? = ""
    var cover_image_url: String? = ""  //封面url
    var function_menu: SHSBookFunctionMenuEntity = SHSBookFunctionMenuEntity()
    var localBookName: String = ""
    var localGradeVolume: String = ""
    var ifEmpty = false   //是否是占位
    var isChecked = false  //列表选择多选框

    /**
     * Builds a placeholder entry; every other field keeps its default.
     */
    constructor(isEmpty: Boolean) : this() {
        this.ifEmpty = isEmpty
    }


    /**
     * Equality uses only book_id, which the class notes say is not unique, so sets and maps treat
     * different books with the same id as one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a plain SHSBookEntity,
        // even with the same book_id.
        if (javaClass != other?.javaClass) return false

        other as SHSBookEntity
        if (book_id != other.book_id) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is book_id itself, consistent with equals.
        return book_id
    }


}
