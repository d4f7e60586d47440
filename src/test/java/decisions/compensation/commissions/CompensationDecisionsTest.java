/*
 * Checks the four commission decisions through their static run helpers, the generated engines and
 * the host-facing Input, using worked numbers. The shared TRANSACTIONS, 10000 direct software and
 * 5000 indirect services, recognize 10000 + 3000 = 13000 at the per-1000 rates the table test
 * pins. With three new accounts the bonus is 750, and the sales expectations add the chosen
 * commissions to that bonus. Later tests drive engines directly to read intermediate data, check
 * the null fallbacks and check which exceptions escape.
 */
package decisions.compensation.commissions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineDataClass;

import decisions.compensation.commissions.data.Channel;
import decisions.compensation.commissions.data.CommissionMethod;
import decisions.compensation.commissions.data.Product;
import decisions.compensation.commissions.data.Tier;
import decisions.compensation.commissions.data.Transaction;
import decisions.compensation.commissions.recognizedrevenue.Recognized_revenue;
import decisions.compensation.commissions.revenuecommissions.Revenue_commissions;
import decisions.compensation.commissions.salescommissions.Sales_commissions;
import decisions.compensation.commissions.salescommissions.sales_commissions.Input;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.SEQEngine;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.SEQEngineDefinition;
import decisions.compensation.commissions.tieredcommissions.Tiered_commissions;
import decisions.compensation.commissions.tieredcommissions.tiered_commissions.DecisionEngineDefinition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.EnumSource;

class CompensationDecisionsTest {

	private static final List<Transaction> TRANSACTIONS = List.of(
			new Transaction(10000, Channel.direct, Product.software),
			new Transaction(5000, Channel.indirect, Product.services));

	// The jobs, each on a worked input

	@Test
	void recognizedRevenueIsAmountTimesRate() {
		// Indirect subscription recognizes 1400 per 1000, so an amount of 1000 gives 1400.
		assertEquals(1400.0, Recognized_revenue.run(new Transaction(1000, Channel.indirect, Product.subscription)), 1e-9);
	}

	@Test
	void revenueBasedCommissionsUseTheRatioBand() {
		// Revenue 13000 against quota 20000 is a ratio of 0.65, in the band starting at 0.5, where
		// the band test pays 75 on 5000, that is 1.5%; 1.5% of 13000 is 195.
		assertEquals(195.0, Revenue_commissions.run(13000.0, 20000.0), 1e-9);
	}

	@Test
	void tieredCommissionsSumTheReachedTiers() {
		// Same revenue and quota as above, paid tier by tier instead, which the decision totals at
		// 145.
		assertEquals(145.0, Tiered_commissions.run(13000.0, 20000.0), 1e-9);
	}

	@ParameterizedTest
	@CsvSource({ "revenueCommissions, 945.0", "tieredCommissions, 895.0" })
	void salesCommissionsAddTheCommissionsOfTheChosenMethodToTheBonus(CommissionMethod method, double expected) {
		// 13000 recognized gives 195 or 145 of commissions, each added to the 750 bonus of three
		// new accounts: 945 and 895.
		assertEquals(expected, Sales_commissions.run(TRANSACTIONS, 3L, 20000.0, method), 1e-9);
	}

	@Test
	void aHostFillsTheInputByNameAndRunsTheDecision() {
		Map<String, Object> values = new HashMap<>();
		values.put("transactions", TRANSACTIONS);
		values.put("newAccounts", 3L);
		values.put("quota", 20000.0);
		values.put("commissionMethod", CommissionMethod.revenueCommissions);
		Input input = new Input();
		input.set(values);
		// asMap must return exactly the values given to set, with no extra or renamed keys.
		assertEquals(values, input.asMap());
		assertEquals(945.0, new Sales_commissions().run(input, new RunContextImpl()), 1e-9);
	}

	@Test
	void aHostReadsTheInputFromJsonInTheDataNames() throws Exception {
		// The JSON spells enum values as Direct, Services and TieredCommissions, unlike the Java
		// constants, and the test expects readValue to accept them; the expected 895 matches the
		// tiered case above.
		Input input = new ObjectMapper().readValue("{\"transactions\": ["
				+ "{\"amount\": 10000, \"channel\": \"Direct\", \"product\": \"Software\"},"
				+ "{\"amount\": 5000, \"channel\": \"Indirect\", \"product\": \"Services\"}],"
				+ "\"newAccounts\": 3, \"quota\": 20000, \"commissionMethod\": \"TieredCommissions\"}", Input.class);
		assertEquals(895.0, new Sales_commissions().run(input, new RunContextImpl()), 1e-9);
	}

	// The rules the jobs rest on

	@ParameterizedTest
	@CsvSource({ "direct, software, 1000", "direct, subscription, 2000", "direct, services, 800",
			"indirect, software, 700", "indirect, subscription, 1400", "indirect, services, 600" })
	void recognizedRevenueRateTable(Channel channel, Product product, double expected) {
		assertEquals(expected, Recognized_revenue.run(new Transaction(1000, channel, product)), 1e-9);
	}

	@ParameterizedTest
	@CsvSource({ "0, 0", "5000, 75", "8000, 160", "10000, 300", "15000, 600", "20000, 900" })
	void revenueCommissionBandsFromTheirLowerBoundary(double revenue, double expected) {
		// Quota 10000 puts each revenue at the lower edge of a band: ratio 0.5 pays 75 (1.5%), 0.8
		// pays 160 (2%) and 1.0 pays 300 (3%).
		assertEquals(expected, Revenue_commissions.run(revenue, 10000.0), 1e-9);
	}

	@Test
	void aRatioInNoBandGivesNoRevenueCommissions() {
		// A ratio of -0.1 is below the lowest band, so the result is null rather than 0.
		assertNull(Revenue_commissions.run(-1000.0, 10000.0));
	}

	@ParameterizedTest
	@CsvSource({ "10000, 3, 135", "120000, 6, 4485" })
	void tiersReachedAndTheirProgressiveSum(double revenue, int tierCount, double expected) {
		Engine engine = new DecisionEngineDefinition(new EngineService[0]).createEngine();
		// The tiered decision's engine is driven directly with a null RunContext, and its data is
		// cast to the tiered EngineDataClass to set the inputs and read tiers and
		// tieredCommissions.
		EngineInput input = engine.createInput((RunContext) null);
		((EngineDataClass) input.getData()).revenue = revenue;
		((EngineDataClass) input.getData()).quota = 10000.0;
		EngineDataClass result = (EngineDataClass) engine.execute(input).getData();
		// At ratio 1.0 the test expects the tiers with minimums 0, 0.5 and 0.8; at ratio 12 it
		// expects all six.
		assertEquals(List.of(0.0, 0.5, 0.8, 1.0, 1.5, 2.0).subList(0, tierCount),
				result.tiers.stream().map(Tier::getMin).collect(Collectors.toList()));
		assertEquals(expected, result.tieredCommissions, 1e-9);
	}

	@ParameterizedTest
	@CsvSource({ "0, 0", "1, 250", "4, 1000", "5, 2000", "9, 3600", "10, 5000" })
	void newAccountBonusTable(long newAccounts, double expected) {
		assertEquals(expected, Sales_commissions.run(List.of(), newAccounts, 20000.0, CommissionMethod.revenueCommissions), 1e-9);
	}

	// Error paths and fallbacks

	@Test
	void aTransactionWithNoChannelRecognizesNoRevenue() {
		// A missing channel yields 0 recognized revenue, not null or an exception.
		assertEquals(0.0, Recognized_revenue.run(new Transaction(1000, null, Product.software)), 1e-9);
	}

	@ParameterizedTest
	@CsvSource(value = { "null, 20000, revenueCommissions", "transactions, null, revenueCommissions",
			"transactions, 20000, null" }, nullValues = "null")
	void missingInputsLeaveTheBonusAlone(String transactions, Double quota, CommissionMethod method) {
		// With any one of transactions, quota or method missing, only the 750 bonus for three new
		// accounts is left.
		assertEquals(750.0, Sales_commissions.run(transactions == null ? null : TRANSACTIONS, 3L, quota, method), 1e-9);
	}

	@Test
	void aConditionTestThrowsOnAnExceptionThatIsNotSoft() {
		SEQEngine engine = (SEQEngine) new SEQEngineDefinition(new EngineService[0]).createEngine();
		// The condition throws IllegalStateException, and the test requires aehProjF to rethrow it
		// rather than absorb it.
		assertThrows(IllegalStateException.class, () -> engine.aehProjF(() -> {
			throw new IllegalStateException();
		}));
	}

	@Test
	void theDecisionDataRefusesANameItDoesNotHold() {
		Engine engine = new DecisionEngineDefinition(new EngineService[0]).createEngine();
		// Reading an unknown name such as "bonus" must throw IllegalArgumentException with a
		// message that names it.
		Exception error = assertThrows(IllegalArgumentException.class,
				() -> engine.createInput((RunContext) null).getData().get("bonus"));
		assertTrue(error.getMessage().contains("bonus"));
	}
}
