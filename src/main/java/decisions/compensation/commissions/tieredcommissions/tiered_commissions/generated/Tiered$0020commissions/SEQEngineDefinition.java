/*
 * Holds the static two-rule table used by SEQEngine and serves it by index, by name and as a list.
 * rulesArray is built once, when the class loads. createRules_0 makes the rules "initialize" and
 * "compute commissions" with their properties, and createRuleActions0 constructs one action for
 * rule 0 and two for rule 1. SEQEngine fetches those actions through getRuleActions() by position.
 * The constructor indexes the rules by name and builds the group factory and the service handler.
 * createEngine returns SEQEngine instances bound to this definition.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions;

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
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory
{
    /**
     * Static and shared by every definition and engine. SEQEngine reads rulesArray[0] and
     * rulesArray[1] directly, so index 0 must stay initialize and index 1 compute commissions.
     */
    public static final RuleImpl<RuleProperties>[] rulesArray = createRules();
    public final EngineServiceHandler serviceHandler;

    @Override
    public RuleGroupFactory getRuleGroupFactory()
    {
        return _ruleGroupFactory;
    }

    @Override
    public EngineSignature getSignature()
    {
        return EngineData.__signature;
    }

    /**
     * Order matters in this constructor: the name map and rulesList come from rulesArray, and the
     * service handler is created last, receiving this fully set-up definition.
     */
    public SEQEngineDefinition(final EngineService[] services)
    {
        super(true, services);
    
        {
            for (int i = 0, n = rulesArray.length; i < n; i++)
            {
                final Rule<RuleProperties> rule = rulesArray[i];
                if (rule == null || rule instanceof Rule<?>)
                {
                    // Keys are the names given to RuleImpl ("initialize" and "compute
                    // commissions"), which getRule looks up; a duplicate name would replace the
                    // earlier entry.
                    rules.put(rule.getName(), rule);
                }
            }
        }
        _ruleGroupFactory = new DefaultRuleGroupFactory<RuleProperties>(rulesArray, this.getClass());
        {
            this.rulesList = Arrays.asList(rulesArray);
        }
        serviceHandler = createServiceHandler(this);
    }

    static RuleImpl<RuleProperties>[] createRules()
    {
        // The array length must match the number of rules that createRules_0 assigns, here indexes
        // 0 and 1.
        final RuleImpl<RuleProperties>[] rules = new RuleImpl[2];
        createRules_0(rules);
        createRuleActions0(rules);
        return rules;
    }

    private static void createRules_0(final RuleImpl<RuleProperties>[] rules)
    {
        {{
            final RuleImpl<RuleProperties> rule_0;
            final RuleProperties ruleProperties_0;
            {
                final RuleProperties properties = new RuleProperties();
                properties.ilog$002erules$002ebusiness_name = "initialize";
                properties.ilog$002erules$002edt = "";
                properties.ilog$002erules$002epackage_name = "Tiered commissions";
                properties.packageExecutionName = "";
                properties.ruleExecutionName = "initialize";
                properties.ruleExecutionShortName = "initialize";
                properties.status = "new";
                ruleProperties_0 = properties;
            }
            // The name "initialize" passed here becomes the key used by getRule and the rules map.
            rules[0] = rule_0 = new RuleImpl<RuleProperties>("initialize", ruleProperties_0, "", 0, 0);
        }
        {
            final RuleImpl<RuleProperties> rule_1;
            final RuleProperties ruleProperties_1;
            {
                final RuleProperties properties = new RuleProperties();
                properties.ilog$002erules$002ebusiness_name = "compute commissions";
                properties.ilog$002erules$002edt = "";
                properties.ilog$002erules$002epackage_name = "Tiered commissions";
                properties.packageExecutionName = "";
                properties.ruleExecutionName = "compute_commissions";
                properties.ruleExecutionShortName = "compute_commissions";
                properties.status = "new";
                ruleProperties_1 = properties;
            }
            rules[1] = rule_1 = new RuleImpl<RuleProperties>("compute commissions", ruleProperties_1, "", 0, 1);
        }}
    }

    private static void createRuleActions0(final Rule<RuleProperties>[] rules)
    {
        {{
            // The constructed actions are not stored here. Their creation order decides the
            // positions SEQEngine uses: rule 0 has action 0, and rule 1 has actions 0 and 1.
            new FastRuleAction<RuleProperties>(rules[0], "", 0);
            new FastRuleAction<RuleProperties>(rules[1], "", 1);
            new FastRuleAction<RuleProperties>(rules[1], "", 2);
        }}
    }

    @Override
    public RuleEngine createEngine(final EngineService[] services)
    {
        final RuleEngine engine = new SEQEngine(this, services);
        return engine;
    }

    @Override
    public RuleEngine createEngine()
    {
        // Creates an engine with no engine services.
        return createEngine(new EngineService[0]);
    }

    private RuleGroupFactory _ruleGroupFactory;
    /**
     * Filled by the constructor from rulesArray, and read by getRule.
     */
    public Map<String, Rule> rules = new HashMap<String, Rule>();
    private List<Rule> rulesList;

    @Override
    public List<Rule> getRules()
    {
        return rulesList;
    }

    @Override
    public Rule getRule(final String name)
    {
        return rules.get(name);
    }

    /**
     * Counterpart of SEQEngine.createServiceHandler for the definition. It registers this
     * definition with the services, passes an EngineServiceRuntimeException through, and wraps any
     * other failure in one.
     */
    @Override
    public EngineServiceHandler createServiceHandler(final EngineServicesImpl engineServices)
    {
        try {
            EngineServiceHandlerImpl.initServicesInDefinition(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        }
        catch (final EngineServiceRuntimeException e) {
            throw e;
        }
        catch (final Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }
}
