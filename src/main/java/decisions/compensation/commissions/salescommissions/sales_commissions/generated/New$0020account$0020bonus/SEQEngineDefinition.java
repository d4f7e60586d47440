/*
 * Defines the New account bonus rule set: one rule, "Bonus table", with four actions, one per
 * table row, which SEQEngine selects by index. Each instance indexes the static rules by name,
 * keeps them as a list and in a DefaultRuleGroupFactory, and creates its service handler.
 * createEngine passes this definition to each new SEQEngine.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {
    private RuleGroupFactory _ruleGroupFactory;
    /**
     * Keyed by rule name, so the only entry is "Bonus table".
     */
    public Map<String, Rule> rules = new HashMap();

    public RuleGroupFactory getRuleGroupFactory() {
        return this._ruleGroupFactory;
    }

    public EngineSignature getSignature() {
        return EngineData.__signature;
    }

    /**
     * Indexes the rules and builds the group factory and list. The service handler is created
     * last, after the rules, group factory and list are set.
     */
    public SEQEngineDefinition(EngineService[] services) {
        super(true, services);

        for (int i = 0; i < rulesArray.length; i++) {
            Rule rule = null;

            if ((rulesArray[i] == null) || ((rulesArray[i] instanceof Rule))) {
                rule = rulesArray[i];
                this.rules.put(rule.getName(), rule);
            }
        }

        this._ruleGroupFactory = new DefaultRuleGroupFactory<Rule>(rulesArray, getClass());

        this.rulesList = Arrays.asList(rulesArray);
        this.serviceHandler = createServiceHandler(this);
    }

    /**
     * Actions "1" to "4" get indexes 0 to 3. Row k in SEQEngine reads getRuleActions().get(k), so
     * this order must not change.
     */
    private static void createRuleActions0(Rule<RuleProperties>[] rules) {
        new FastRuleAction(rules[0], "1", 0);
        new FastRuleAction(rules[0], "2", 1);
        new FastRuleAction(rules[0], "3", 2);
        new FastRuleAction(rules[0], "4", 3);
    }

    public RuleEngine createEngine(EngineService[] services) {
        SEQEngine fastRuleEngine = null;
        fastRuleEngine = new SEQEngine(this, services);
        return fastRuleEngine;
    }

    public RuleEngine createEngine() {
        // Builds an engine with no services.
        return createEngine(new EngineService[0]);
    }

    public Rule getRule(String name) {
        return this.rules.get(name);
    }

    /**
     * The rule is created before its actions, because each action is attached to rules[0].
     */
    static RuleImpl<RuleProperties>[] createRules() {
        RuleImpl[] rules = new RuleImpl[1];
        createRules_0(rules);
        createRuleActions0(rules);
        return rules;
    }

    /**
     * Built once when the class loads and shared by every definition and engine.
     */
    public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
    private List<Rule> rulesList;
    public final EngineServiceHandler serviceHandler;

    public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
        try {
            EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        } catch (EngineServiceRuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }

    /**
     * Sets the display, table and package names and the execution names. "Bonus table" is also the
     * key used by the rules map and getRule.
     */
    private static void createRules_0(RuleImpl<RuleProperties>[] rules) {
        RuleProperties ruleprops0 = new RuleProperties();

        ruleprops0.ilog$002erules$002ebusiness_name = "Bonus table";
        ruleprops0.ilog$002erules$002edt = "Bonus table";
        ruleprops0.ilog$002erules$002epackage_name = "New account bonus";

        ruleprops0.packageExecutionName = "";
        ruleprops0.ruleExecutionName = "Bonus_table";
        ruleprops0.ruleExecutionShortName = "Bonus_table";

        ruleprops0.status = "new";

        rules[0] = new RuleImpl("Bonus table", ruleprops0, "", 0, 0);
    }

    public List<Rule> getRules() {
        return this.rulesList;
    }
}
