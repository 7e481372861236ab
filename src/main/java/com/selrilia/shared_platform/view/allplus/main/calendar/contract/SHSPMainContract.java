/*
 * Declares the view and presenter pair for the main calendar screen. The Presenter issues one
 * request per data category: bank, card, insurance, investment and exchange. The View receives
 * each result through the response method of the same name. Every View method is declared to throw
 * Exception, so whoever delivers data must handle failures raised while the view processes it.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.contract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPMainContract {

	/**
	 * View is public, while Presenter has no modifier and is package-private, so only code in this
	 * package can implement or call the presenter.
	 */
	public interface View {
		// 원거래 처리 Callback
		void responseBankAccountList           ( JSONArray data          ) throws Exception;
		void responseBankAccountListAll        ( JSONObject data         ) throws Exception;

		void responseBankLoanAmount            ( JSONObject data         ) throws Exception;
		void responseBankLoanAvailableAmount   ( JSONArray data         ) throws Exception;

		void responseCardLimit                 ( JSONObject data         ) throws Exception;
		void responseCardList                  ( JSONArray data          ) throws Exception; // 기본정보 중 카드정보
		void responseCardLoanAvailableAmount   ( JSONObject data         ) throws Exception;
		void responseCardMyShinhanPoint        ( JSONArray data          ) throws Exception;
		void responseCardPaymentAccountList    ( JSONArray data          ) throws Exception;
		void responseCardPaymentPlanAmount     ( JSONArray data          ) throws Exception;

		void responseInsuranceAccountList      ( JSONObject data         ) throws Exception;
		void responseInsuranceEnsureAmount     ( JSONArray data          ) throws Exception;
		void responseInsuranceLoanAvailableAmount(JSONObject data         ) throws Exception;

		void responseInvestmentAccountList     ( JSONArray data          ) throws Exception;
		void responseInvestmentLoanAvailableAmount(JSONObject data        ) throws Exception;
		void responseInvestmentMyStock         ( JSONArray data          ) throws Exception;
		void responseInvestmentStockInfo       ( JSONObject data         ) throws Exception;

		void responseTranExchange              ( JSONArray data          ) throws Exception;
	}

	interface Presenter {
			// 원거래 처리
			void        requestBankAccountList                 ( );
			void        requestBankAccountListAll              ( );
			void        requestBankLoanAmount                  ( );
			/**
			 * Unlike most requests, this one returns a boolean and may throw JSONException, so
			 * callers must handle both.
			 */
			boolean     requestBankLoanAvailableAmount         ( ) throws JSONException;

			void        requestCardLimit                       ( );
			void        requestCardList                        ( );
			void        requestCardLoanAvailableAmount         ( );
			/**
			 * This also returns a boolean, but declares no checked exception.
			 */
			boolean     requestCardMyShinhanPoint              ( );
			void        requestCardPaymentAccountList          ( );
			void        requestCardPaymentPlanAmount           ( );

			void        requestInsuranceAccountList            ( );
			void        requestInsuranceEnsureAmount           ( );
			void        requestInsuranceLoanAvailableAmount    ( );

			void        requestInvestmentAccountList           ( );
			void        requestInvestmentLoanAvailableAmount   ( );
			void        requestInvestmentMyStock               ( );
			void        requestInvestmentStockInfo             ( );

			void        requestTranExchange                    ( );

	}

}
