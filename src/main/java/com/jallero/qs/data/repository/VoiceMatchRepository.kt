/*
 * Builds a voice-matching request from stored personnel, subcontracting units and the spoken text.
 * It sends the request to the remote VoiceApi and returns the reply as a Single.
 */
package com.jallero.qs.data.repository

import android.content.Context
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.VoiceApi
import com.jallero.qs.data.remote.gson.ai.VoiceMatchResponse
import com.jallero.qs.data.remote.gson.request.VoiceMatchRequest
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class VoiceMatchRepository(
    private val aiApiService: VoiceApi,
    private val context: Context,
    private val daoSingleton: DbManager
) {

    // Sends the stored personnel and subcontracting units together with the voice text for matching.
    fun matchVoice(voice: String) : Single<VoiceMatchResponse> {
        // Both sources map each stored row to a request DTO that holds only its id and name.
        val personnelSource = daoSingleton.userDataBase.safeResponsibilityPeopleDao.observeAll()
            .map { inputs -> inputs.map { VoiceMatchRequest.ProjectPersonnel(it.id,it.name) } }
        val unitSource = daoSingleton.userDataBase.safeResponsibilityUnitDao.observeAll()
            .map { inputs -> inputs.map { VoiceMatchRequest.SubcontractingUnit(it.id,it.name) } }
        // zip waits for both database reads and builds one request from them. If either read
        // fails, the result errors and the API's matchVoice is never called.
        return Single.zip(personnelSource,unitSource,
            BiFunction<List<VoiceMatchRequest.ProjectPersonnel>,List<VoiceMatchRequest.SubcontractingUnit>,
                    VoiceMatchRequest> { projectPersonnels,subcontractingUnit ->
                VoiceMatchRequest(projectPersonnels,subcontractingUnit,voice)
            }
        ).flatMap{ voiceMatch -> aiApiService.matchVoice(voiceMatch) }
        .compose(RxSchedulers.observableIoToMain())
    }

}
