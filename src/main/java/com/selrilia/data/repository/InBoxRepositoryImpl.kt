package com.selrilia.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.extension.flatMapOpenApiBody
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.BankAccountBalanceRequest
import com.selrilia.data.remote.model.BankAccountListRequest
import com.selrilia.data.remote.model.BankInfoRequest
import com.selrilia.data.remote.model.BankNotificationAccountListRequest
import com.selrilia.data.remote.model.BankTransactionRequest
import com.selrilia.data.remote.model.CardInfoRequest
import com.selrilia.data.remote.model.CardMarkAsReadRequestById
import com.selrilia.data.remote.model.CardTransactionRequest
import com.selrilia.data.remote.model.CardUnreadRequest
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.InvestInBoxAccountListRequest
import com.selrilia.data.remote.model.InvestInfoRequest
import com.selrilia.data.remote.model.InvestTransactionRequest
import com.selrilia.data.remote.model.LifeTransactionRequest
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PointInfoRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SuperSolMarkAsReadRequest
import com.selrilia.data.remote.model.UnreadRequest
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankAccountBalanceResModel
import com.selrilia.domain.model.BankAccountListResModel
import com.selrilia.domain.model.BankEtcMsgDetailModel
import com.selrilia.domain.model.BankEtcMsgDetailResModel
import com.selrilia.domain.model.BankInfoModel
import com.selrilia.domain.model.BankInfoResModel
import com.selrilia.domain.model.BankNotificationAccountListResModel
import com.selrilia.domain.model.BankTransactionModel
import com.selrilia.domain.model.BankTransactionResModel
import com.selrilia.domain.model.CardInfoModel
import com.selrilia.domain.model.CardInfoResModel
import com.selrilia.domain.model.CardMarkAsReadModel
import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.domain.model.CardTransactionResModel
import com.selrilia.domain.model.InvestInBoxAccountListModel
import com.selrilia.domain.model.InvestInBoxAccountListResModel
import com.selrilia.domain.model.InvestInfoModel
import com.selrilia.domain.model.InvestInfoResModel
import com.selrilia.domain.model.InvestMarkAsReadModel
import com.selrilia.domain.model.InvestTransactionModel
import com.selrilia.domain.model.InvestTransactionResModel
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.domain.model.LifeInfoResModel
import com.selrilia.domain.model.LifeMarkAsReadModel
import com.selrilia.domain.model.LifeMarkAsReadResModel
import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.domain.model.LifeTransactionResModel
import com.selrilia.domain.model.MemoRegistrationModel
import com.selrilia.domain.model.MemoRegistrationResModel
import com.selrilia.domain.model.PointInfoModel
import com.selrilia.domain.model.PointInfoResModel
import com.selrilia.domain.model.SuperSolInfoResModel
import com.selrilia.domain.model.SuperSolMarkAsReadModel
import com.selrilia.domain.repository.InBoxRepository
import java.lang.reflect.Type
import javax.inject.Inject
import unnamed.BankAccountListResTypeToken
import unnamed.BankApi
import unnamed.BankEtcMsgDetailReqTypeToken
import unnamed.BankEtcMsgDetailResTypeToken
import unnamed.BankInfoResTypeToken
import unnamed.BankNotificationAccountListResTypeToken
import unnamed.BankTransactionResTypeToken
import unnamed.CardMarkAsReadReqTypeToken
import unnamed.InvestInBoxAccountListResTypeToken
import unnamed.InvestMarkAsReadReqTypeToken
import unnamed.LifeInfoReqTypeToken
import unnamed.LifeInfoResTypeToken
import unnamed.LifeMarkAsReadReqTypeToken
import unnamed.LifeMarkAsReadResTypeToken
import unnamed.MemoRegistrationReqTypeToken
import unnamed.MemoRegistrationResTypeToken
import unnamed.OpenApiService
import unnamed.SuperSolInfoResTypeToken

/**
 * The inbox of each business line: card, invest, life and point go as open-API requests through OpenApiService, the
 * bank, SuperSol and memo calls as SOL requests through BankApi. A domain model becomes its request, and an answer
 * its domain model, field by field under the same names (Gson), or by hand where the types differ.
 */
class InBoxRepositoryImpl @Inject constructor(
    private val openApiService: OpenApiService,
    private val bankApi: BankApi,
    private val localDataQuery: LocalDataQuery,
    private val loginUserLocalDataSource: LoginUserLocalDataSource,
) : InBoxRepository {
    private val gson = Gson()

    /** [value] as [type] through its JSON, each key of [renames] moved to its new name first. */
    private fun <T> convert(value: Any, type: Type, vararg renames: Pair<String, String>): T {
        val tree = gson.toJsonTree(value).asJsonObject
        renames.forEach { (from, to) -> tree.remove(from)?.let { tree.add(to, it) } }
        return gson.fromJson(tree, type)
    }

    private fun <T> open(code: String, body: T) = OpenApiRequestPayload(OpenApiRequestHeader(code = code), body)

    private suspend fun <T : Any> sol(trxCd: String, body: T) =
        SolRequestPayload(SolRequestHeader(trxCd = trxCd, uuid = localDataQuery.getDeviceId()), body)

    private fun <T> ApiResult<T>.toDomain(): DomainResult<T> = when (this) {
        is ApiResult.Success -> DomainResult.Success(value)
        is ApiResult.Failure -> DomainResult.Failure(cause.toDomainError())
    }

    private fun <T> ApiResult<OpenApiResponsePayload<T>>.body() = flatMapOpenApiBody { it }
    private fun <T : Any> ApiResult<SolResponsePayload<T>>.solBody() = flatMapBody { it }

    /** A domain model that has no answer on failure: the failure is thrown. */
    private fun <T> ApiResult<T>.orThrow(): T = when (this) {
        is ApiResult.Success -> value
        is ApiResult.Failure -> throw cause
    }

    private val ApiResult<OpenApiResponsePayload<*>>.succeeded get() = this is ApiResult.Success && value.isSuccessful

    /** The terminal and user fields every bank request carries. */
    private class Terminal(
        val subChanG: String, val chanG: String, val trmGS1: String, val trmNatvNoS200: String,
        val trmTokenS4000: String, val cusnoS10: String, val hpNo: String, val ciNoS100: String,
        val macAdr1S64: String, val macAdr2S64: String, val verS10: String, val easyviewYnS1: String,
    )

    private suspend fun terminal(): Terminal {
        val channel = localDataQuery.getChannelData()
        val user = loginUserLocalDataSource.loginUser
        return Terminal(channel.subChannelType, channel.channelType, channel.deviceType, channel.deviceId,
            channel.pushToken, user?.cusNo.orEmpty(), localDataQuery.getDevicePhoneNo(), user?.ci.orEmpty(),
            channel.uuid1, channel.uuid2, channel.appVersionName, if (user?.easyViewEnabled == true) "Y" else "N")
    }

    override suspend fun hasBankAccountExUseCase(): DomainResult<Boolean> = hasBankAccountUseCase()

    override suspend fun hasBankAccountUseCase(): DomainResult<Boolean> =
        when (val list = requestBankAccountList()) {
            is DomainResult.Success -> DomainResult.Success(list.data.depositAccountList.isNotEmpty())
            is DomainResult.Failure -> list
        }

    override suspend fun hasCardUnread(): Boolean =
        openApiService.fetchCardUnread(open(CARD_UNREAD, CardUnreadRequest()), emptyMap()).body()
            .getOrNull()?.encryptedText.isNullOrEmpty().not()

    override suspend fun hasInvestUnread(): Boolean =
        (requestInvestInfo(InvestInfoModel()) as? DomainResult.Success)?.data?.ncnfmItmn?.toIntOrNull()?.let { it > 0 } ?: false

    override suspend fun hasInvestAccountUseCase(): Boolean =
        openApiService.fetchInvestAccountList(open(INVEST_ACCOUNT_LIST, EmptyBody()), emptyMap()).body()
            .getOrNull()?.accountList.isNullOrEmpty().not()

    override suspend fun hasSuperSolUnread(): Boolean =
        (requestSuperSolInfo(BankInfoModel("", "")) as? DomainResult.Success)?.data?.unReadMarketMssCnt?.toIntOrNull()?.let { it > 0 } ?: false

    override suspend fun hasLifeUnRead(): Boolean =
        (requestLifeInfo(LifeInfoModel()) as? DomainResult.Success)?.data?.tradePatiCstCfmNoCnt?.let { it > 0 } ?: false

    override suspend fun hasBankUnread(): Boolean =
        bankApi.getUnread(sol(BANK_UNREAD, UnreadRequest())).let { it is ApiResult.Success && it.value.isSuccessful }

    override suspend fun requestCardInfo(model: CardInfoModel): DomainResult<CardInfoResModel> =
        openApiService.fetchCardInfo(open(CARD_INFO, CardInfoRequest(model.COUNT, model.KEY, model.SCHDT, model.SCHEDT,
            model.SORTTYPE, model.STATE)), emptyMap()).body().map { res ->
            CardInfoResModel(res.count.toIntOrNull() ?: 0, res.grp001.map {
                CardInfoResModel.Grp001(it.recvSenqo, it.readYn == "Y", it.rgDd, it.pmsgTilNm, it.pmsgTilExp, it.detailPageYn == "Y")
            })
        }.toDomain()

    override suspend fun requestCardTransaction(model: CardTransactionModel): DomainResult<CardTransactionResModel> =
        openApiService.fetchCardTransactions(open(CARD_TRANSACTION, CardTransactionRequest(model.crdN, model.dafGbn,
            model.nxtQyKey, model.qyC, model.qyEdd, model.qyStd, model.useGbn.value)), emptyMap()).body().map { res ->
            CardTransactionResModel(res.grp001.map {
                CardTransactionResModel.Grp001(it.apvDt, it.apvMtiPutFcd, it.apvN, it.apvScd, it.apvTsBneCcd, it.apva,
                    it.crdN, it.crdNEnc, it.mctN, it.mctNm, it.pNsCcd, it.simStTsCcd, it.subCla, JsonObjectString(gson.toJson(it)))
            }, res.nxtQyKey, res.resCd, res.toApvCt, res.toApva)
        }.toDomain()

    override suspend fun requestCardMarkAsRead(model: CardMarkAsReadModel): String =
        openApiService.markCardAsRead(open(CARD_MARK_AS_READ, convert(model, CardMarkAsReadReqTypeToken().type)), emptyMap())
            .orThrow().header.resultCode

    override suspend fun requestCardMarkAsReadById(sequence: String): Boolean =
        openApiService.markCardAsReadById(open(CARD_MARK_AS_READ_BY_ID, CardMarkAsReadRequestById(sequence)), emptyMap()).succeeded

    override suspend fun requestCardNoticeSetting(): String =
        openApiService.fetchCardNoticeSetting(open(CARD_NOTICE_SETTING, EmptyBody()), emptyMap()).body().orThrow().status

    override suspend fun requestInvestInfo(model: InvestInfoModel): DomainResult<InvestInfoResModel> =
        openApiService.fetchInvestInfo(open(INVEST_INFO, convert<InvestInfoRequest>(model, InvestInfoRequest::class.java)), emptyMap())
            .body().map { convert<InvestInfoResModel>(it, InvestInfoResModel::class.java) }.toDomain()

    override suspend fun requestInvestTransaction(model: InvestTransactionModel): DomainResult<InvestTransactionResModel> =
        openApiService.fetchInvestTransactions(open(INVEST_TRANSACTION, convert<InvestTransactionRequest>(model, InvestTransactionRequest::class.java)), emptyMap())
            .body().map { convert<InvestTransactionResModel>(it, InvestTransactionResModel::class.java) }.toDomain()

    override suspend fun requestInvestInBoxAccountList(model: InvestInBoxAccountListModel): InvestInBoxAccountListResModel =
        openApiService.fetchInvestInBoxAccountList(open(INVEST_INBOX_ACCOUNT_LIST, InvestInBoxAccountListRequest(model.asms_yn,
            model.shplCmbnInfTpCode)), emptyMap()).body().orThrow().let { convert(it, InvestInBoxAccountListResTypeToken().type) }

    override suspend fun requestInvestMarkAsRead(model: InvestMarkAsReadModel): Boolean =
        openApiService.markInvestAsRead(open(INVEST_MARK_AS_READ, convert(model, InvestMarkAsReadReqTypeToken().type)), emptyMap()).succeeded

    override suspend fun requestLifeInfo(model: LifeInfoModel): DomainResult<LifeInfoResModel> =
        openApiService.fetchLifeInfo(open(LIFE_INFO, convert(model, LifeInfoReqTypeToken().type)), emptyMap()).body()
            .map { convert<LifeInfoResModel>(it, LifeInfoResTypeToken().type, "tradePatiInqrToAlimiListDto" to "list") }.toDomain()

    override suspend fun requestLifeInfoList(model: LifeInfoModel): LifeInfoResModel =
        openApiService.fetchLifeInfoAlt(open(LIFE_INFO, convert(model, LifeInfoReqTypeToken().type)), emptyMap()).body()
            .orThrow().let { convert(it, LifeInfoResTypeToken().type, "tradePatiInqrToAlimiListDto" to "list") }

    override suspend fun requestLifeTransaction(model: LifeTransactionModel): DomainResult<LifeTransactionResModel> =
        openApiService.fetchLifeTransactions(open(LIFE_TRANSACTION, convert<LifeTransactionRequest>(model, LifeTransactionRequest::class.java)), emptyMap())
            .body().map { convert<LifeTransactionResModel>(it, LifeTransactionResModel::class.java, "tradePatiInqrToAlimiListDto" to "list") }
            .toDomain()

    override suspend fun requestLifeMarkAsRead(model: LifeMarkAsReadModel): LifeMarkAsReadResModel =
        openApiService.markLifeAsRead(open(LIFE_MARK_AS_READ, convert(model, LifeMarkAsReadReqTypeToken().type)), emptyMap()).body()
            .orThrow().let { convert(it, LifeMarkAsReadResTypeToken().type) }

    /** The bank and SuperSol inbox lists ask with one request: the model's dates and sequence, the terminal's fields. */
    private suspend fun bankInfoRequest(model: BankInfoModel): BankInfoRequest {
        val t = terminal()
        return BankInfoRequest(startDate = model.startDate, endDate = model.endDate, sequence = model.sequence,
            subChanG = t.subChanG, chanG = t.chanG, trmGS1 = t.trmGS1, trmNatvNoS200 = t.trmNatvNoS200,
            trmTokenS4000 = t.trmTokenS4000, cusnoS10 = t.cusnoS10, hpNo = t.hpNo, ciNoS100 = t.ciNoS100,
            macAdr1S64 = t.macAdr1S64, macAdr2S64 = t.macAdr2S64, verS10 = t.verS10, easyviewYnS1 = t.easyviewYnS1)
    }

    override suspend fun requestBankInfo(model: BankInfoModel): DomainResult<BankInfoResModel> =
        bankApi.getBankInfo(sol(BANK_INFO, bankInfoRequest(model)))
            .solBody().map { convert<BankInfoResModel>(it, BankInfoResTypeToken().type) }.toDomain()

    override suspend fun requestBankTransaction(model: BankTransactionModel): DomainResult<BankTransactionResModel> {
        val t = terminal()
        return bankApi.getBankTransaction(sol(BANK_TRANSACTION, BankTransactionRequest(startDate = model.startDate,
            endDate = model.endDate, sequence = model.sequence, subChanG = t.subChanG, chanG = t.chanG, trmGS1 = t.trmGS1,
            trmNatvNoS200 = t.trmNatvNoS200, trmTokenS4000 = t.trmTokenS4000, cusnoS10 = t.cusnoS10, hpNo = t.hpNo,
            ciNoS100 = t.ciNoS100, macAdr1S64 = t.macAdr1S64, macAdr2S64 = t.macAdr2S64, verS10 = t.verS10,
            easyviewYnS1 = t.easyviewYnS1)))
            .solBody().map { convert<BankTransactionResModel>(it, BankTransactionResTypeToken().type) }.toDomain()
    }

    override suspend fun requestBankAccountBalance(): DomainResult<BankAccountBalanceResModel> {
        val t = terminal()
        return bankApi.getBankAccountBalance(sol(BANK_ACCOUNT_BALANCE, BankAccountBalanceRequest(subChanG = t.subChanG,
            chanG = t.chanG, trmGS1 = t.trmGS1, trmNatvNoS200 = t.trmNatvNoS200, trmTokenS4000 = t.trmTokenS4000,
            cusnoS10 = t.cusnoS10, hpNo = t.hpNo, ciNoS100 = t.ciNoS100, macAdr1S64 = t.macAdr1S64, macAdr2S64 = t.macAdr2S64,
            verS10 = t.verS10, easyviewYnS1 = t.easyviewYnS1))).solBody().map {
            BankAccountBalanceResModel(it.whvinBlnc == "Y", it.lgnntStngs == "Y", it.isPreview == "Y",
                it.isAgreeSafeCalls == "Y", it.isViewBalance == "Y")
        }.toDomain()
    }

    override suspend fun requestBankAccountList(): DomainResult<BankAccountListResModel> {
        val t = terminal()
        return bankApi.getBankAccountList(sol(BANK_ACCOUNT_LIST, BankAccountListRequest(subChanG = t.subChanG, chanG = t.chanG,
            trmGS1 = t.trmGS1, trmNatvNoS200 = t.trmNatvNoS200, trmTokenS4000 = t.trmTokenS4000, cusnoS10 = t.cusnoS10,
            hpNo = t.hpNo, ciNoS100 = t.ciNoS100, macAdr1S64 = t.macAdr1S64, macAdr2S64 = t.macAdr2S64, verS10 = t.verS10,
            easyviewYnS1 = t.easyviewYnS1)))
            .solBody().map { convert<BankAccountListResModel>(it, BankAccountListResTypeToken().type) }.toDomain()
    }

    override suspend fun requestBankNotificationAccountList(): DomainResult<BankNotificationAccountListResModel> {
        val t = terminal()
        return bankApi.getBankNotificationAccountList(sol(BANK_NOTIFICATION_ACCOUNT_LIST, BankNotificationAccountListRequest(
            subChanG = t.subChanG, chanG = t.chanG, trmGS1 = t.trmGS1, trmNatvNoS200 = t.trmNatvNoS200,
            trmTokenS4000 = t.trmTokenS4000, cusnoS10 = t.cusnoS10, hpNo = t.hpNo, ciNoS100 = t.ciNoS100,
            simpleOrAuth = if (t.cusnoS10.isEmpty()) "S" else "A", macAdr1S64 = t.macAdr1S64, macAdr2S64 = t.macAdr2S64,
            verS10 = t.verS10, easyviewYnS1 = t.easyviewYnS1)))
            .solBody().map { convert<BankNotificationAccountListResModel>(it, BankNotificationAccountListResTypeToken().type) }.toDomain()
    }

    override suspend fun requestBankEtcMsgDetail(trCode: String, model: BankEtcMsgDetailModel): BankEtcMsgDetailResModel =
        bankApi.getBankEtcMsgDetail(sol(trCode, convert(model, BankEtcMsgDetailReqTypeToken().type, "id" to "sendSeq")))
            .solBody().orThrow().let { convert(it, BankEtcMsgDetailResTypeToken().type, "sndser" to "id") }

    override suspend fun requestPointInfo(model: PointInfoModel): DomainResult<PointInfoResModel> =
        openApiService.fetchPointInfo(open(POINT_INFO, convert<PointInfoRequest>(model, PointInfoRequest::class.java)), emptyMap())
            .body().map { convert<PointInfoResModel>(it, PointInfoResModel::class.java, "pointInfoList" to "grid01") }.toDomain()

    override suspend fun requestSuperSolInfo(model: BankInfoModel): DomainResult<SuperSolInfoResModel> =
        bankApi.getInfoInBoxSuperSolList(sol(SUPERSOL_INFO, bankInfoRequest(model)))
            .solBody().map { convert<SuperSolInfoResModel>(it, SuperSolInfoResTypeToken().type) }.toDomain()

    override suspend fun requestMemoRegistration(model: MemoRegistrationModel): DomainResult<MemoRegistrationResModel> =
        bankApi.registerMemo(sol(MEMO_REGISTRATION, convert(model, MemoRegistrationReqTypeToken().type))).solBody()
            .map { convert<MemoRegistrationResModel>(it, MemoRegistrationResTypeToken().type) }.toDomain()

    override suspend fun requestSuperSolMarkAsRead(model: SuperSolMarkAsReadModel): Boolean {
        val t = terminal()
        return bankApi.markSuperSolAsRead(sol(SUPERSOL_MARK_AS_READ, SuperSolMarkAsReadRequest(procGS1 = model.procGS1,
            sendSeq = model.sendSeq, date = model.date, subChanG = t.subChanG, chanG = t.chanG, trmGS1 = t.trmGS1,
            trmNatvNoS200 = t.trmNatvNoS200, trmTokenS4000 = t.trmTokenS4000, cusnoS10 = t.cusnoS10, hpNo = t.hpNo,
            ciNoS100 = t.ciNoS100, macAdr1S64 = t.macAdr1S64, macAdr2S64 = t.macAdr2S64, verS10 = t.verS10,
            easyviewYnS1 = t.easyviewYnS1))).let { it is ApiResult.Success && it.value.isSuccessful }
    }

    /** The inbox's transaction codes: each request is named by its call. */
    private companion object {
        const val CARD_UNREAD = "CARD.fetchCardUnread"
        const val CARD_INFO = "CARD.fetchCardInfo"
        const val CARD_TRANSACTION = "CARD.fetchCardTransactions"
        const val CARD_MARK_AS_READ = "CARD.markCardAsRead"
        const val CARD_MARK_AS_READ_BY_ID = "CARD.markCardAsReadById"
        const val CARD_NOTICE_SETTING = "CARD.fetchCardNoticeSetting"
        const val INVEST_ACCOUNT_LIST = "INVEST.fetchInvestAccountList"
        const val INVEST_INFO = "INVEST.fetchInvestInfo"
        const val INVEST_TRANSACTION = "INVEST.fetchInvestTransactions"
        const val INVEST_INBOX_ACCOUNT_LIST = "INVEST.fetchInvestInBoxAccountList"
        const val INVEST_MARK_AS_READ = "INVEST.markInvestAsRead"
        const val LIFE_INFO = "LIFE.fetchLifeInfo"
        const val LIFE_TRANSACTION = "LIFE.fetchLifeTransactions"
        const val LIFE_MARK_AS_READ = "LIFE.markLifeAsRead"
        const val POINT_INFO = "CARD.fetchPointInfo"
        const val BANK_UNREAD = "getUnread"
        const val BANK_INFO = "getBankInfo"
        const val BANK_TRANSACTION = "getBankTransaction"
        const val BANK_ACCOUNT_BALANCE = "getBankAccountBalance"
        const val BANK_ACCOUNT_LIST = "getBankAccountList"
        const val BANK_NOTIFICATION_ACCOUNT_LIST = "getBankNotificationAccountList"
        const val SUPERSOL_INFO = "getInfoInBoxSuperSolList"
        const val MEMO_REGISTRATION = "registerMemo"
        const val SUPERSOL_MARK_AS_READ = "markSuperSolAsRead"
    }
}
