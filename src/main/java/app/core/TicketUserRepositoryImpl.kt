/*
 * Keeps ticket users as DAO entities with JSON-encoded data and a flag saying whether an avatar
 * exists. The avatar bitmap itself lives as a PNG file in an avatars folder under fileDir. Saving
 * upserts the entity and then writes the bitmap. Deleting pauses the DAO row, removes related
 * favorites and deletes the avatar file. Reads map entities back and decode the avatar only when
 * the flag is set.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TicketUserRepositoryImpl(
        private val fileDir: File,
        private val ticketUserDao: TicketUserDao,
        private val favoriteRepository: FavoriteRepository
) : TicketUserRepository {

    private val avatarPath = "avatars" + File.separator
    /**
     * Gson needs this runtime type to read the stored data JSON back as a HashMap of strings.
     */
    private val hashMapTypeToken = object : TypeToken<HashMap<String, String>>() {}.type
    private val classTag = TicketUserRepositoryImpl::class.java.simpleName

    override suspend fun fetchResources(requestArgs: HashMap<String, String>): TicketUser? {
        // For args {"a":"b"}, the JSON is {"a":"b"} and the id becomes "a":"b"; an empty map gives
        // an empty id.
        val json = JsonSupport.gson.toJson(requestArgs)
        // Drop the enclosing braces of the JSON object before the lookup
        val userId = json.substring(1, json.length - 1)
        return ticketUserDao.findByUserId(userId)?.toTicketUser()
    }

    override suspend fun fetchResourcesSince(resourceId: Long): TicketUser? {
        return ticketUserDao.findByRef(resourceId)?.toTicketUser()
    }

    override fun getAll(): Flow<List<TicketUser>> {
        return ticketUserDao.observeUsers().map { it.map { entity -> entity.toTicketUser() } }
    }

    override suspend fun saveResource(resource: TicketUser) {
        val id = resource.id
        val userName = JsonSupport.gson.toJson(resource.data)
        val hasIcon = resource.decodedIcon != null
        val entity = TicketUserEntity(id, userName, hasIcon)
        // The upsert's returned value, not resource.id, goes into the avatar file name.
        val entryId = ticketUserDao.upsert(entity)

        val decodedIcon = resource.decodedIcon
        ensureAvatarDirectory()
        if (decodedIcon != null) {
            try {
                FileOutputStream(avatarDirectory + "Avatar" + entryId + ".png").use {
                    decodedIcon.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            } catch (e: Throwable) {
                // Write failures are only logged, and the entity stays saved with hasIcon true.
                Logger2.error(classTag, e)
            }
        }
    }

    override suspend fun deleteResource(resource: TicketUser) {
        val userId = resource.id
        ticketUserDao.pause(userId)
        favoriteRepository.deleteFavoriteWithTicketUserId(userId)

        ensureAvatarDirectory()
        // list() returns null when the path is not a readable directory, which the null check
        // covers.
        val avatarDirFiles = File(avatarDirectory).list()
        if (avatarDirFiles != null && avatarDirFiles.contains("Avatar" + userId + ".png")) {
            val file = File(avatarDirectory + "Avatar" + userId + ".png")
            file.delete()
        }
    }

    fun ensureAvatarDirectory() {
        val avatarDirFile = File(avatarDirectory)
        if (!avatarDirFile.exists()) {
            avatarDirFile.mkdirs()
        }
    }

    val avatarDirectory: String
        get() = fileDir.absolutePath + File.separator + avatarPath

    fun TicketUserEntity.toTicketUser(): TicketUser {
        val id = this.id
        // Falls back to an empty map when Gson yields null.
        val userData = JsonSupport.gson.fromJson<Map<String, String>>(data, hashMapTypeToken)?: emptyMap()
        var decodedAvatar: Bitmap? = null
        if (hasIcon) {
            val avatarId = this.id
            ensureAvatarDirectory()
            try {
                val path = avatarDirectory + "Avatar" + avatarId + ".png"
                // decodeStream returns null for an undecodable file, while a missing file is only
                // logged; either way the avatar stays null.
                decodedAvatar = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                Logger2.error(classTag, e)
            }
        }
        return TicketUser(id, userData, decodedAvatar)
    }
}
