/*
 * Lets Room store AssetType as its enum name and rebuild it with AssetType.fromCode, so fromCode
 * has to accept those names.
 */
package co.kr.braterex.master.master.database

import androidx.room.TypeConverter
import co.kr.braterex.master.master.model.AssetType

class MasterDatabaseConverter{
    @TypeConverter
    fun fromType(type: AssetType): String{
       return type.name
    }

    @TypeConverter
    fun toType(type: String): AssetType{
        return AssetType.fromCode(type)
    }
}
